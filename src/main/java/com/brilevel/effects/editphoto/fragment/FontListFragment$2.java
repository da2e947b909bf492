package com.brilevel.effects.editphoto.fragment;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.brilevel.effects.Constant;
import com.neonphotoeditor.neoneffects.spiral.R;

/**
 * Download callbacks for one font. completed, error and warn each close the progress dialog; the
 * toasts show only while the font list is still shown (the file is saved either way).
 */
class FontListFragment$2 extends FileDownloadSampleListener {
    public final FontListFragment fragment;

    public FontListFragment$2(FontListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final void completed(BaseDownloadTask task) {
        Constant.dismissProgressDialog();
        FontListFragment fragment = this.fragment;
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            // Rebinding checks each file again, so the label of the font just saved is hidden.
            adapter.notifyDataSetChanged();
        }
        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireActivity(), fragment.getResources().getString(R.string.fontsave), 1).show();
        }
    }

    @Override
    protected final void error(BaseDownloadTask task, Throwable error) {
        if (this.fragment.isAdded()) {
            Toast.makeText(this.fragment.requireActivity(), error.getMessage(), 1).show();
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
        // Converting to double first stops integer division from giving 0, e.g. 512 of 2048 bytes
        // shows "25 %". A total of 0 makes the ratio NaN or infinite, and the cast then gives 0 or
        // Integer.MAX_VALUE.
        Constant.updateDialogMessage((int) ((((double) soFar) / ((double) total)) * 100.0d) + " %");
    }

    @Override
    protected final void warn(BaseDownloadTask task) {
        Constant.dismissProgressDialog();
    }
}
