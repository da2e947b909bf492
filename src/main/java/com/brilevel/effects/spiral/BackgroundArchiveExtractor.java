/*
 * Unpacks a downloaded archive and then reports back on the UI thread. On success it posts
 * ExtractedBackgroundApplier, which applies the background. On failure it posts a toast with the
 * exception's message. The fields are final because the applier reads activity through this object
 * after the worker thread ends.
 */
package com.brilevel.effects.spiral;

import android.widget.Toast;

import com.brilevel.effects.Constant;
import com.brilevel.effects.myzip.MyZipFile;

/**
 * Extracts the downloaded archive into targetDir. TaskListener runs it on a thread of its own.
 */
class BackgroundArchiveExtractor implements Runnable {
    public final SpiralActivity activity;
    public final String zipPath;
    /**
     * Folder the archive's entries are written under, keeping their own subfolders.
     */
    public final String targetDir;

    public BackgroundArchiveExtractor(SpiralActivity activity, String zipPath, String targetDir) {
        this.activity = activity;
        this.zipPath = zipPath;
        this.targetDir = targetDir;
    }

    @Override
    public final void run() {
        try {
            new MyZipFile(zipPath).extractTo(targetDir);
            // The UI update is posted only after extraction succeeds. On any exception the trace
            // is printed, and the error is shown and the progress dialog closed instead.
            activity.runOnUiThread(new ExtractedBackgroundApplier(this ));
        } catch (Exception e) {
            e.printStackTrace();
            // The lambda captures e so its message can be shown on the UI thread, where Toast must
            // be created.
            activity.runOnUiThread(() -> {
                Toast.makeText(activity.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                Constant.dismissProgressDialog();
            });
        }
    }
}
