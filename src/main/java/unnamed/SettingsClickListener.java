/*
 * One listener class serves several settings buttons and a bottom sheet dismiss. The mode picks
 * the action and decides what the target must be: the settings activity for modes 0 to 3, and a
 * BottomSheetDialog for every other mode. A mismatched target fails its cast on click, not at
 * construction.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.calldorado.Calldorado;
import com.calldorado.log.RYC;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brilevel.effects.LanguageSelectionActivity;
import com.brilevel.effects.SettingsActivity;
import com.brilevel.effects.calldorado.PolicyInfoActivity;
import com.neonphotoeditor.neoneffects.spiral.R;

// Click listener for SettingsActivity buttons (modes 0-3); any other mode dismisses a bottom sheet dialog
public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SettingsClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                SettingsActivity self = (SettingsActivity) target;
                self.getClass();
                String TAG = Calldorado.a;
                // A runtime failure during the launch, such as no matching activity, is logged and
                // its stack trace printed, instead of escaping the click handler.
                try {
                    Intent intent = new Intent(self, com.calldorado.ui.settings.SettingsActivity.class);
                    intent.addFlags(343932928);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Copies the reactivation flag from the intent that opened this screen, using
                    // false when the flag is absent.
                    intent.putExtra("reactivation", self.getIntent().getBooleanExtra("reactivation", false));
                    self.startActivity(intent);
                } catch (RuntimeException e) {
                    RYC.l(Calldorado.a, e.getMessage());
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                SettingsActivity self = (SettingsActivity) target;
                self.getClass();
                // Opens the privacy policy with a VIEW intent, so the system picks the app that
                // handles it.
                self.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://legal.appvestor.com/privacy-policy/")));
                break;
            }
            case 2: {
                SettingsActivity self = (SettingsActivity) target;
                String title = self.getString(R.string.privacy_policy);
                // The policy screen is added through a fragment transaction, and its url and title
                // are set as fields before it is added.
                PolicyInfoActivity activity = new PolicyInfoActivity();
                activity.url = "https://app-site.example/home";
                activity.title = title;
                FragmentTransaction fragmentTransaction = self.getSupportFragmentManager().beginTransaction();
                // The arguments are enter, exit, pop enter and pop exit, so the screen slides left
                // when shown and right when Back removes it.
                fragmentTransaction.setCustomAnimations(R.anim.slide_left, R.anim.slide_left, R.anim.slide_right, R.anim.slide_right);
                fragmentTransaction.add(R.id.fl_fragment, activity, null);
                // The back stack entry lets Back remove the policy fragment instead of finishing
                // the activity.
                fragmentTransaction.addToBackStack(PolicyInfoActivity.class.getName());
                fragmentTransaction.commit();
                break;
            }
            case 3: {
                SettingsActivity self = (SettingsActivity) target;
                self.getClass();
                self.startActivity(new Intent(self, LanguageSelectionActivity.class));
                break;
            }
            default: {
                // Every mode outside 0 to 3 lands here.
                BottomSheetDialog dialog = (BottomSheetDialog) target;
                dialog.dismiss();
                break;
            }
        }
    }
}
