/*
 * Handles FileDownloader callbacks for one download task and sends the result back to
 * SpiralActivity. A finished user image goes straight to loadUserImage. A finished background
 * archive is unpacked on a worker thread, first with the native 7z command when allowed, else with
 * BackgroundArchiveExtractor. Progress callbacks rewrite the shared progress dialog's message as a
 * percentage. Error and pause close that dialog, and a successful 7z run closes it on the UI
 * thread after the background is applied.
 */
package com.brilevel.effects.spiral;

import android.widget.Toast;

import com.hzy.libp7zip.P7ZipApi;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.brilevel.effects.Constant;
import com.brilevel.effects.NeonApplication;

/**
 * Download listener for the user image and for background archives. zipPath and targetDir are used
 * only for archives.
 */
class TaskListener extends FileDownloadSampleListener {
    public final SpiralActivity activity;
    public final String zipPath;
    public final String targetDir;


    /**
     * The image branch of completed never reads zipPath or targetDir, so any values may be given
     * for an image download.
     */
    public TaskListener(SpiralActivity activity, String zipPath, String targetDir) {
        this.activity = activity;
        this.zipPath = zipPath;
        this.targetDir = targetDir;
    }

    @Override
    public final void completed(BaseDownloadTask baseDownloadTask) {
        // The task tag must be a decimal number string, or parseInt throws.
        int downloadType = Integer.parseInt(baseDownloadTask.getTag().toString());
        SpiralActivity activity = this.activity;
        // Tag 1 marks the user image, anything else is a background archive
        if (1 == downloadType) {
            // getPath is the local file the task saved to. The activity receives it directly, with
            // no extraction step.
            activity.loadUserImage(baseDownloadTask.getPath());
            return;
        }
        String zip = zipPath;
        String dir = targetDir;
        // 7z is used only when isP7zipLoaded is set and both paths pass isQuotableArgument.
        // Otherwise, or when 7z fails, MyZipFile extracts. Either runs on a new thread.
        if (NeonApplication.isP7zipLoaded && isQuotableArgument(zip) && isQuotableArgument(dir)) {
            new Thread(() -> {
                // Both paths are wrapped in single quotes on the command line, which is why quote
                // characters are rejected. Exit code 0 means success.
                if (P7ZipApi.executeCommand("7z x '" + zip + "' '-o" + dir + "' ") == 0) {
                    // applyCachedBackground runs on the UI thread. It reads selectedBackground and
                    // selectedCategory when the posted task runs, not when the download finished.
                    activity.runOnUiThread(() -> {
                        activity.applyCachedBackground(activity.selectedBackground, activity.selectedCategory);
                        Constant.dismissProgressDialog();
                    });
                    return;
                }
                // On a nonzero exit code the extractor runs synchronously on this same worker
                // thread rather than starting another one.
                new BackgroundArchiveExtractor(activity, zip, dir).run();
            }).start();
            return;
        }
        // Without 7z the extractor still gets its own thread, so the callback returns without
        // waiting for extraction.
        new Thread(new BackgroundArchiveExtractor(activity, zip, dir)).start();
    }

    /**
     * Rejects null, any single or double quote, and a leading dash.
     */
    private static boolean isQuotableArgument(String value) {
        // Example: a path such as /sdcard/bg.zip passes, while a path containing it's, or one
        // starting with -x, fails because 7z could read a leading dash as a switch.
        return value != null && value.indexOf('\'') < 0 && value.indexOf('"') < 0 && !value.startsWith("-");
    }

    @Override
    public final void error(BaseDownloadTask baseDownloadTask, Throwable th) {
        // The throwable's message is shown as is and the dialog is closed. Nothing here retries
        // the download.
        Toast.makeText(activity.getApplicationContext(), th.getMessage(), Toast.LENGTH_LONG).show();
        Constant.dismissProgressDialog();
    }

    @Override
    public final void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
    }

    @Override
    public final void warn(BaseDownloadTask baseDownloadTask) {
    }

    @Override
    public final void progress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
        // Example: 512 of 2048 bytes gives 25 %. With a total of 0 the division yields NaN or
        // Infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
        int percent = (int) (((((double) soFarBytes) / ((double) totalBytes)) * 100.0d));
        StringBuilder sb = new StringBuilder();
        sb.append(percent);
        sb.append(" %");
        Constant.updateDialogMessage(sb.toString());
    }

    @Override
    public final void paused(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
        // A paused download closes the dialog without a message, and nothing here resumes it.
        Constant.dismissProgressDialog();
    }
}
