/*
 * Lists downloadable fonts and saves a chosen font file. onCreateView starts a single read of the
 * font folder, and FontListLoadListener fills fonts and attaches OnlineTTFAdapter. Each row loads
 * its thumbnail with Glide and shows a download label unless a file with the font's name already
 * exists under fontPath. A tap on the label goes through DownloadClickListener to downloadFont,
 * which opens a progress dialog and starts a FileDownloader task. FontDownloadListener then shows
 * a percentage in the dialog, closes it, and refreshes the list so the saved font's label hides.
 */
package com.brilevel.effects.editphoto.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.brilevel.effects.Constant;
import com.brilevel.effects.NeonApplication;
import com.brilevel.effects.editphoto.ImageEditActivity;
import com.brilevel.effects.models.BackgroundModel;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.ArrayList;

import unnamed.ViewAndStringHelpers;

/**
 * Vertical list of downloadable fonts, read once from the database. Tapping a row's download label
 * saves that font file under fontPath.
 */
public class FontListFragment extends Fragment implements View.OnClickListener {

    public RecyclerView recyclerView;

    public ProgressBar progressBar;

    /**
     * Null until the first non-empty list arrives, which is why FontDownloadListener checks it
     * before refreshing.
     */
    public OnlineTTFAdapter adapter;

    public ArrayList fonts;


    @Override
    public final void onClick(View view) {
        // Only the close button is given this listener. The host must be an ImageEditActivity, or
        // the cast throws.
        if (view.getId() == R.id.imgclseddfontlist) {
            ((ImageEditActivity) requireActivity()).backPressCallback.hide();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.online_font_view, viewGroup, false);
        this.recyclerView = inflate.findViewById(R.id.rlFontList);
        this.progressBar = inflate.findViewById(R.id.mPbTextOnline);
        inflate.findViewById(R.id.imgclseddfontlist).setOnClickListener(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Without a network, only a toast is shown; no read starts and the list stays empty.
        if (Constant.isNetworkConnected(requireActivity())) {
            this.progressBar.setVisibility(View.VISIBLE);
            NeonApplication.databaseRef.child(Constant.fontFolder).orderByKey().addListenerForSingleValueEvent(new FontListLoadListener(this));
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        // Closes a download dialog that may still be open when the fragment is destroyed.
        Constant.dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * The target name is the font id followed by whatever getFileExtension returns for its URL.
     * onBindViewHolder checks for the same name to decide whether the font is already saved.
     */
    public final void downloadFont(BackgroundModel backgroundModel) {
        if (Constant.isNetworkConnected(requireActivity())) {
            Constant.showProgressDialog(1, requireActivity());

            String fontPath = NeonApplication.instance.fontPath;

            String url = backgroundModel.getUrl();
            String fileName = backgroundModel.getId() + Constant.getFileExtension(backgroundModel.getUrl());
            String filePath = null;
            // If fontPath is null, no download starts and the user is asked to try again.
            if (fontPath != null) {
                // FileDownloadUtils joins the directory and the file name into one path.
                filePath = FileDownloadUtils.generateFilePath(fontPath, fileName);
            }
            if (fontPath != null) {
                FileDownloader downloader = FileDownloader.getImpl();

                BaseDownloadTask downloadTask = downloader.create(url);
                downloadTask.setPath(filePath);
                // Asks FileDownloader for up to 300 progress callbacks over the whole download,
                // with at least 400 ms between speed updates.
                downloadTask.setCallbackProgressTimes(300);
                downloadTask.setMinIntervalUpdateSpeed(400);
                // FontDownloadListener receives the task's callbacks, updates the dialog and
                // refreshes the list.
                downloadTask.setListener(new FontDownloadListener(this));
                downloadTask.start();
                return;
            }
            Toast.makeText(requireActivity(), R.string.please_try_again, Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_SHORT).show();
    }

    public class OnlineTTFAdapter extends RecyclerView.Adapter<OnlineTTFAdapter.MyViewHolder> {
        public final ArrayList items;
        // Outer fragment, used by the item click listener
        public final FontListFragment fragment = FontListFragment.this;

        public OnlineTTFAdapter(ArrayList arrayList) {
            this.items = arrayList;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final void onBindViewHolder(MyViewHolder myViewHolder, int i) {
            // The label is reset first because a recycled holder keeps the state of the row it
            // showed before.
            myViewHolder.downloadText.setVisibility(View.INVISIBLE);
            // The listener captures the position at bind time and reads that index from items when
            // the label is clicked.
            myViewHolder.downloadText.setOnClickListener(new DownloadClickListener(this, i));
            // The download label is only shown for fonts not yet saved locally
            if (Constant.fileExists(NeonApplication.instance.fontPath + "/" + ((BackgroundModel) this.items.get(i)).getId() + Constant.getFileExtension(((BackgroundModel) this.items.get(i)).getUrl()))) {
                myViewHolder.downloadText.setVisibility(View.INVISIBLE);
            } else {
                myViewHolder.downloadText.setVisibility(View.VISIBLE);
            }

            // Glide ties the load to the activity's lifecycle. ThumbnailLoadListener returns false
            // from both callbacks, so Glide still shows the result or the failure itself.
            Glide.with(FontListFragment.this.requireActivity()).load(((BackgroundModel) this.items.get(i)).getTurl()).listener(new ThumbnailLoadListener()).into(myViewHolder.thumbnail);
        }

        @Override
        public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = ViewAndStringHelpers.inflateLayout(viewGroup, R.layout.text_item_online, viewGroup, false);
            MyViewHolder myViewHolder = new MyViewHolder(inflate);
            myViewHolder.thumbnail = inflate.findViewById(R.id.ivFirst);
            myViewHolder.downloadText = inflate.findViewById(R.id.txtDownload);
            return myViewHolder;
        }

        @Override
        public final long getItemId(int i) {
            return 0;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public TextView downloadText;

            public MyViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    static class FontListLoadListener implements ValueEventListener {
        public final FontListFragment fragment;

        public FontListLoadListener(FontListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onDataChange(DataSnapshot snapshot) {
            ArrayList list = new ArrayList();
            FontListFragment fragment = this.fragment;
            fragment.fonts = list;
            for (DataSnapshot child : snapshot.getChildren()) {
                BackgroundModel value = child.getValue(BackgroundModel.class);
                fragment.fonts.add(value);
            }
            ArrayList fonts = fragment.fonts;
            if (fonts != null && fonts.size() > 0) {
                // An empty result leaves the progress bar visible and attaches no adapter.
                fragment.progressBar.setVisibility(View.INVISIBLE);
                // Also stored in the adapter field so that FontDownloadListener can refresh it
                // after a download.
                FontListFragment.OnlineTTFAdapter adapter = fragment.adapter = fragment.new OnlineTTFAdapter(fragment.fonts);
                fragment.recyclerView.setAdapter(adapter);
            }
        }

        @Override
        public final void onCancelled(DatabaseError error) {
        }
    }

    /**
     * Download callbacks for one font. completed, error and warn each close the progress dialog; the
     * toasts show only while the font list is still shown (the file is saved either way).
     */
    static class FontDownloadListener extends FileDownloadSampleListener {
        public final FontListFragment fragment;

        public FontDownloadListener(FontListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        protected final void completed(BaseDownloadTask task) {
            Constant.dismissProgressDialog();
            FontListFragment fragment = this.fragment;
            RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter != null) {
                // Rebinding every row re-checks whether each file exists, which hides the label of
                // the font just saved.
                adapter.notifyDataSetChanged();
            }
            if (fragment.isAdded()) {
                Toast.makeText(fragment.requireActivity(), fragment.getResources().getString(R.string.fontsave), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected final void error(BaseDownloadTask task, Throwable error) {
            if (this.fragment.isAdded()) {
                // The toast shows the error's own message text.
                Toast.makeText(this.fragment.requireActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
            Constant.dismissProgressDialog();
        }

        @Override
        protected final void started(BaseDownloadTask task) {
        }

        @Override
        protected final void blockComplete(BaseDownloadTask task) {
        }

        @Override
        protected final void progress(BaseDownloadTask task, int soFar, int total) {
            // Uses double division so the value is not truncated to 0. For example, soFar 512 of
            // total 2048 gives 0.25, times 100 cast to int gives "25 %".
            Constant.updateDialogMessage((int) ((((double) soFar) / ((double) total)) * 100.0d) + " %");
        }

        @Override
        protected final void warn(BaseDownloadTask task) {
            Constant.dismissProgressDialog();
        }
    }

    /**
     * Holds the adapter and the row position that onBindViewHolder captured.
     */
    static class DownloadClickListener implements View.OnClickListener {
        public final FontListFragment.OnlineTTFAdapter adapter;
        public final int position;

        public DownloadClickListener(FontListFragment.OnlineTTFAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            try {
                FontListFragment.OnlineTTFAdapter adapter = this.adapter;
                // An exception from the list lookup or from starting the download is caught and
                // printed instead of reaching the click dispatch.
                adapter.fragment.downloadFont((BackgroundModel) adapter.items.get(this.position));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Returning false from both methods lets Glide go on and handle the result in its usual way.
     */
    static class ThumbnailLoadListener implements RequestListener<Drawable> {
        @Override
        public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    }
}
