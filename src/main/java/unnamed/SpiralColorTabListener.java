/*
 * Serves SpiralActivity in two roles. As a colour picker callback, it fills the editor with a
 * solid-colour bitmap the size of the current image; as a tab configuration strategy, it labels
 * the background category tabs. Both paths read and change the activity passed in, and the colour
 * path relies on the image size stored in NeonApplication.instance.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brilevel.effects.Constant;
import com.brilevel.effects.NeonApplication;
import com.brilevel.effects.SecurePreferences;
import com.brilevel.effects.models.CategoryBackground;
import com.brilevel.effects.spiral.SpiralActivity;

public final class SpiralColorTabListener implements TabLayoutMediator.TabConfigurationStrategy, ColorPickerClickListener {
    public final SpiralActivity activity;

    public SpiralColorTabListener(SpiralActivity spiralActivity) {
        this.activity = spiralActivity;
    }

    @Override
    public final void onClick(int color) {
        SpiralActivity activity = this.activity;
        // Both dimensions must be positive because createBitmap throws for a zero or negative
        // size; with no image size set, a picked colour is ignored.
        if (NeonApplication.instance.imageWidth > 0 && NeonApplication.instance.imageHeight > 0) {
            activity.isNeonSelected = false;
            activity.updateViewVisibility();
            // Width comes from imageWidth and height from imageHeight; ARGB_8888 keeps the picked
            // colour's alpha.
            Bitmap bitmap = Bitmap.createBitmap(NeonApplication.instance.imageWidth, NeonApplication.instance.imageHeight, Bitmap.Config.ARGB_8888);
            // Drawing over the fresh, fully transparent bitmap leaves every pixel equal to the
            // picked colour.
            new Canvas(bitmap).drawColor(color);
            activity.customView.setBitmap(bitmap, null);
            activity.customView.setIsForUserImageSelected(2);
            activity.setBlurEnabled(false);
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        SpiralActivity activity = this.activity;
        // The tab is labelled from the backgroundCategories entry at its position, in the language
        // read from the "local" preference on every call.
        tab.setText(Constant.getLocalizedBackgroundName(SecurePreferences.getString(activity.getApplicationContext(), "local"), (CategoryBackground) activity.backgroundCategories.get(position)));
    }
}
