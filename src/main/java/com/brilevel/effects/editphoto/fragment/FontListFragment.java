package com.brilevel.effects.editphoto.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.brilevel.effects.Constant;
import com.brilevel.effects.NeonApplication;
import com.brilevel.effects.editphoto.ImageEditActivity;
import com.brilevel.effects.models.BackgroundModel;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.ArrayList;

import unnamed.ViewUtils2;

/**
 * Vertical list of downloadable fonts, read once from the database. Tapping a row's download label
 * saves that font file under fontPath.
 */
public class FontListFragment extends Fragment implements View.OnClickListener {

    public RecyclerView recyclerView;

    public ProgressBar progressBar;

    public OnlineTTFAdapter adapter;

    public ArrayList fonts;


    @Override
    public final void onClick(View view) {
        // Assumes the host is ImageEditActivity; with any other host the cast throws.
        if (view.getId() == R.id.imgclseddfontlist) {
            ((ImageEditActivity) requireActivity()).backPressCallback.hide();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.online_font_view, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.rlFontList);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.mPbTextOnline);
        ((ImageView) inflate.findViewById(R.id.imgclseddfontlist)).setOnClickListener(this);
        RecyclerView recyclerView2 = this.recyclerView;
        // Orientation 1 is vertical in RecyclerView.
        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));

        // Offline, only a short toast appears and nothing retries until the view is created again.
        if (Constant.isNetworkConnected(requireActivity())) {
            this.progressBar.setVisibility(View.VISIBLE);
            NeonApplication.databaseRef.child(Constant.fontFolder).orderByKey().addListenerForSingleValueEvent(new FontListFragment$1(this));
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_connection), 0).show();
        }
        return inflate;
    }

    /**
     * Closes any progress dialog that a download left open when the fragment goes away.
     */
    @Override
    public final void onDestroy() {
        Constant.dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * The file is named by the font id plus the extension of its URL. onBindViewHolder checks for
     * this same name, so if the two drift apart the download label keeps showing after a save.
     */
    public final void downloadFont(BackgroundModel backgroundModel) {
        if (Constant.isNetworkConnected(requireActivity())) {
            Constant.showProgressDialog(1, requireActivity());

            String firstAssetPath = NeonApplication.instance.fontPath;

            String url = backgroundModel.getUrl();
            String fileName = backgroundModel.getId() + Constant.getFileExtension(backgroundModel.getUrl());
            String filePath = null;
            // If firstAssetPath is null, no download starts and the user is asked to try again.
            if (firstAssetPath != null) {
                filePath = FileDownloadUtils.generateFilePath(firstAssetPath, fileName);
            }
            if (firstAssetPath != null) {
                FileDownloader downloader = FileDownloader.getImpl();

                BaseDownloadTask downloadTask = downloader.create(url);
                downloadTask.setPath(filePath);
                downloadTask.setCallbackProgressTimes(300);
                downloadTask.setMinIntervalUpdateSpeed(400);
                // FontListFragment$2 receives the task's callbacks, updates the dialog and
                // refreshes the list.
                downloadTask.setListener(new FontListFragment$2(this));
                downloadTask.start();
                return;
            }
            Toast.makeText(requireActivity(), R.string.please_try_again, 1).show();
            return;
        }
        Toast.makeText(getActivity(), R.string.no_connection, 0).show();
    }

    public class OnlineTTFAdapter extends RecyclerView.Adapter<OnlineTTFAdapter.MyViewHolder> {
        /**
         * Holds the same list instance as fragment.fonts.
         */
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
        public final void onBindViewHolder(MyViewHolder viewHolder, int i) {
            MyViewHolder myViewHolder = viewHolder;
            // The listener captures the position at bind time and is replaced on every bind, so a
            // recycled row always points at its current item.
            myViewHolder.downloadText.setVisibility(View.INVISIBLE);
            myViewHolder.downloadText.setOnClickListener(new FontListFragment$OnlineTTFAdapter$1(this, i));
            // The download label is only shown for fonts not yet saved locally
            if (Constant.fileExists(NeonApplication.instance.fontPath + "/" + ((BackgroundModel) this.items.get(i)).getId() + Constant.getFileExtension(((BackgroundModel) this.items.get(i)).getUrl()))) {
                myViewHolder.downloadText.setVisibility(View.INVISIBLE);
            } else {
                myViewHolder.downloadText.setVisibility(View.VISIBLE);
            }

            FragmentActivity activity = FontListFragment.this.requireActivity();
            Glide.with(activity).load(((BackgroundModel) this.items.get(i)).getTurl()).listener(new FontListFragment$OnlineTTFAdapter$2()).into(myViewHolder.thumbnail);
        }

        @Override
        public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = ViewUtils2.inflateLayout(viewGroup, R.layout.text_item_online, viewGroup, false);
            MyViewHolder myViewHolder = new MyViewHolder(inflate);
            myViewHolder.thumbnail = (ImageView) inflate.findViewById(R.id.ivFirst);
            myViewHolder.downloadText = (TextView) inflate.findViewById(R.id.txtDownload);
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
}
