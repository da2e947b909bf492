/*
 * Runs one Robolectric application the way a user would move through it. launch and open build an
 * activity through its full start-up and then call follow. follow lets five seconds pass on the
 * main looper and opens the next activity the current one started in the app's own package,
 * repeating until none is left. Each step updates the public activity and controller fields. find
 * and tap look views up by id name, preferring a showing dialog. The content server and the
 * download wiring are optional, and stop undoes both at the end of a test. savePicture draws the
 * current screen, and any dialog, into a PNG file.
 */
package com.brilevel.effects;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.ServerSocket;
import java.time.Duration;

import contentserver.ContentServer;

/**
 * Drives the app under Robolectric as Android would: the application from the manifest, the launcher
 * activity, then each activity that the current one starts; taps views by their id names and saves the
 * screen as a PNG. The content server from stubs/ runs at the address of the content_server_url setting.
 */
public class AppDriver {
    /**
     * This is the application Robolectric creates for the current test, so each test method gets a
     * new one.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    public Activity activity;
    /** Drives the current activity's life cycle, as leaving the screen does. */
    public ActivityController<? extends Activity> controller;
    private ContentServer server;
    private boolean downloads;

    /**
     * The port comes from the content_server_url string resource, looked up by name. Uri.getPort()
     * returns -1 when the URL gives no explicit port.
     */
    private int contentServerPort() {
        return Uri.parse(app.getString(app.getResources()
                .getIdentifier("content_server_url", "string", app.getPackageName()))).getPort();
    }

    public AppDriver startContentServer() throws IOException, InterruptedException {
        // Another test run on this machine may hold the server's fixed port for a while
        for (int i = 0; server == null; i++) {
            try {
                server = ContentServer.start(contentServerPort());
            } catch (BindException e) {
                if (i == 120) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
        return this;
    }

    /**
     * Does what Android does from the manifest and Robolectric does not: creates Picasso's provider,
     * and lets FileDownloader's service (its own process on Android) answer in this one.
     */
    public AppDriver startDownloads() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Class<FileDownloadService.SeparateProcessService> type = FileDownloadService.SeparateProcessService.class;
        // The binder comes from a service created in this process, so binding to the downloader's
        // service component gets an answer without a second process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type),
                Robolectric.buildService(type).create().get().onBind(new Intent(app, type)));
        // Both processes' message flow is one static here: the service took it, the app's side gets it back
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // stop reads this flag so that it unbinds FileDownloader only when this method ran.
        downloads = true;
        return this;
    }

    /**
     * In place of the content server, a server that takes connections and never answers: reads
     * wait until it is closed, then fail.
     */
    public ServerSocket holdContentServer() throws IOException {
        stopContentServer();
        // The caller owns the returned socket and must close it to free the port and end the
        // waiting reads.
        return new ServerSocket(contentServerPort());
    }

    public void stopContentServer() {
        if (server != null) {
            server.stop();
            // Clearing the field lets startContentServer start a new server, and makes repeated
            // stops do nothing.
            server = null;
        }
    }

    public void stop() {
        stopContentServer();
        if (downloads) {
            // FileDownloader keeps its service connection in statics that outlive this app
            FileDownloader.getImpl().unBindService();
        }
    }

    /** Starts the launcher activity of the manifest and follows the activities it opens. */
    public Activity launch(Intent extras) throws ClassNotFoundException {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extras != null) {
            // The given extras are merged into the launch intent's extras, so the launcher
            // activity sees them as if Android had delivered them.
            intent.putExtras(extras);
        }
        return open(intent);
    }

    public Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name its component. Class.forName throws ClassNotFoundException for an
        // unknown class, and asSubclass throws ClassCastException for a class that is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        controller = Robolectric.buildActivity(type, intent).setup();
        activity = controller.get();
        return follow();
    }

    /** Lets time pass, then opens the activity the current one started, if any, until none is left. */
    public Activity follow() throws ClassNotFoundException {
        // Idling five seconds runs main-thread tasks posted up to that far ahead, so an activity
        // that starts its successor after a delay is still caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // getNextStartedActivity removes the intent it returns, so callers that check started
        // intents after follow see only later ones.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only explicit intents into the app's own package are followed. Intents for settings, a
        // browser or a chooser stay unopened, and the current activity is returned.
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(app.getPackageName())) {
            // open calls follow again, so the chain continues until an activity starts nothing in
            // the package.
            return open(next);
        }
        return activity;
    }

    /** Finds the view with the given id name in the dialog on top, else in the current activity. */
    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first. If it lacks the id, or no dialog shows, the
        // activity's own views are searched.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }

    public Activity tap(String idName) throws ClassNotFoundException {
        View view = find(idName);
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on " + activity);
        }
        view.performClick();
        return follow();
    }

    /** Draws the current screen, and a dialog over it if one shows, into a PNG file. */
    public void savePicture(String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Robolectric runs no drawable animations (a ticked box would still draw empty): show the end state.
        root.jumpDrawablesToCurrentState();
        // Bitmap.createBitmap throws on a zero size, so an unmeasured view still yields a 1-by-1
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // The dialog is drawn centred over the screen. For example, a 720-by-1280 screen and a
            // 600-by-400 dialog shift the canvas by 60 and 440.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
