/*
 * Runnable that applies one change to the text field f of a CdoSearchView, picked by mode: full
 * styling, an invalid-input reset, or disabling. Mode 0 sets layout and input properties, then
 * picks one of two colour schemes from a flag read from the app's configuration.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;

import com.calldorado.CalldoradoApplication;
import com.calldorado.translations.Ox3;
import com.calldorado.ui.views.custom.CdoSearchView;
import com.calldorado.util.CustomizationUtil;
import com.neonphotoeditor.neoneffects.spiral.R;

public final class SearchViewConfigurator implements Runnable {
    public final int mode;

    public final CdoSearchView searchView;

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                // Gravity, text size unit, IME options and input type are set from raw constants
                // as given.
                this.searchView.f.setGravity(17);
                TextView field = this.searchView.f;
                Context context = this.searchView.b;
                field.setHint(Ox3.a(context).Q);
                this.searchView.f.setTextSize(2, 12.0f);
                this.searchView.f.setImeOptions(6);
                this.searchView.f.setInputType(3);
                this.searchView.f.setHorizontallyScrolling(true);
                // Padding is left 0, top 4, right 8 and bottom 4, with each non-zero value passed
                // through CustomizationUtil.b with the view's context.
                this.searchView.f.setPadding(0, CustomizationUtil.b(context, 4), CustomizationUtil.b(context, 8), CustomizationUtil.b(context, 4));
                this.searchView.f.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cdo_ic_clear_text, 0);
                GradientDrawable gradientDrawable = null;
                // When this flag is true, border, fill and text colours come from three separate
                // theme getters, and the method returns without setting a hint colour.
                if (CalldoradoApplication.d(context).b.c().p()) {
                    // The cast assumes the resource is a GradientDrawable; any other drawable type
                    // throws ClassCastException. The stroke width of 3 is in pixels.
                    gradientDrawable = (GradientDrawable)AppCompatResources.a(context, R.drawable.cdo_round_et_background);
                    gradientDrawable.setStroke(3, CalldoradoApplication.d(context).q().e());
                    gradientDrawable.setColor(CalldoradoApplication.d(context).q().s(false));
                    this.searchView.f.setBackground(gradientDrawable);
                    this.searchView.f.setTextColor(CalldoradoApplication.d(context).q().i());
                    return;
                }
                gradientDrawable = (GradientDrawable)AppCompatResources.a(context, R.drawable.cdo_round_et_background);
                // Otherwise one colour g drives everything: border and fill use ColorUtils.e(g,
                // 25), text uses g, and the hint uses ColorUtils.e(g, 95).
                gradientDrawable.setStroke(3, ColorUtils.e(CalldoradoApplication.d(context).q().g(), 25));
                gradientDrawable.setColor(ColorUtils.e(CalldoradoApplication.d(context).q().g(), 25));
                this.searchView.f.setBackground(gradientDrawable);
                this.searchView.f.setTextColor(CalldoradoApplication.d(context).q().g());
                this.searchView.f.setHintTextColor(ColorUtils.e(CalldoradoApplication.d(context).q().g(), 95));
                return;
            case 1:
                // Clearing the text first lets the fixed hint show, since a hint only appears in
                // an empty field.
                this.searchView.f.setText((CharSequence)"");
                this.searchView.f.setHint((CharSequence)"Invalid number");
                return;
            default:
                this.searchView.f.setEnabled(false);
        }
    }

    public SearchViewConfigurator(CdoSearchView cdoSearchView, int mode) {
        this.mode = mode;
        this.searchView = cdoSearchView;
    }
}
