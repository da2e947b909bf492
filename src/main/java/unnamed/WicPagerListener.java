/*
 * Rebuilds the Agi layout's page list each time the pager callback fires. A comma-separated
 * setting names the pages. Each name is matched to a page type without regard to case, the type's
 * ordinal picks which page to build, and the page is kept only if its shouldShow() agrees. The
 * list is cleared first, so each callback replaces the previous set, in the order the setting
 * gives.
 */
package unnamed;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.log.RYC;
import com.calldorado.phone.bsp;
import com.calldorado.ui.shared_wic_aftercall.FeatureViews;
import com.calldorado.ui.shared_wic_aftercall.viewpager.CalendarLauncherViewPage;
import com.calldorado.ui.shared_wic_aftercall.viewpager.CalldoradoFeatureView;
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.MoreViewPage;
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.MuteMicViewPage;
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.MuteRingtoneViewPage;
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.SmsMessageViewPage;
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page.ReminderViewPage;
import com.calldorado.ui.wic.Agi;

import java.util.ArrayList;
import java.util.Arrays;

public final class WicPagerListener implements bsp.RYC {
    public final Agi wicLayout;

    public WicPagerListener(Agi wicLayout) {
        this.wicLayout = wicLayout;
    }

    @Override
    public final void b(int i) {
        Agi agi = this.wicLayout;
        RYC.h("WicLayout", "" + i);
        // When this setting is zero the method returns without touching the list, so the previous
        // pages stay.
        int featureFlag = CalldoradoApplication.d(agi.a).r().c;
        Context context;
        if (featureFlag != 0) {
            FeatureViews features = agi.G;
            ArrayList pages = features.b;
            // Clearing before adding stops repeated callbacks from piling up duplicate pages.
            pages.clear();
            // Pages are built with the FeatureViews context, not the layout's own.
            context = features.a;
            // Tokens are not trimmed: with "a, b" the second token is " b", which matches only a
            // type whose name has that leading space.
            String[] split = CalldoradoApplication.d(context).b.i().l.split(",");
            // String.split drops trailing empty strings, so a setting made only of commas gives
            // length 0 and adds nothing. An empty setting gives one empty token.
            if (split.length >= 1) {
                CommonUtils.logBuilderContents(new StringBuilder("wicPagerList = "), Arrays.toString(split), "FeatureViews");

                // Pages are appended in the setting's order, and a name listed twice is processed
                // twice.
                for (String s : Arrays.asList(split)) {
                    FeatureViews.RYC pageType = null;

                    // A linear scan over the page types; the first one whose name equals the
                    // token, ignoring case, wins.
                    for (FeatureViews.RYC candidate : FeatureViews.RYC.values()) {
                        if (candidate.b.equalsIgnoreCase(s)) {
                            pageType = candidate;
                            break;
                        }
                    }
                    // A name matching no page type adds nothing.
                    if (pageType == null) {
                        continue;
                    }

                    RYC.h("FeatureViews", "addPagesForWic: " + pageType.b);
                    CalldoradoFeatureView onCallPage;
                    StringBuilder builder;
                    // Ordinals 0, 1, 2, 5, 6 and 7 build a new page of the class shown, and 4
                    // reuses a page held by the application object. Ordinal 3 and any other
                    // ordinal match no case and add nothing.
                    switch (pageType.ordinal()) {
                        // The pages in cases 1, 2, 7 and 0 get the shared focus listener; the two
                        // mute pages in cases 5 and 6 do not.
                        case 1:
                            onCallPage = new ReminderViewPage(context);
                            onCallPage.setFocusListener(features.c);
                            onCallPage.setAftercall(false);
                            onCallPage.setTabTag(s);
                            // shouldShow() is asked only after setup, so a page that declines is
                            // fully configured but never added.
                            if (onCallPage.shouldShow()) {
                                builder = new StringBuilder("addPagesForWic: adding page ");
                                builder.append(pageType);
                                RYC.h("FeatureViews", builder.toString());
                                pages.add(onCallPage);
                            }
                            break;
                        case 2:
                            onCallPage = new SmsMessageViewPage(context);
                            RYC.h("FeatureViews", onCallPage.toString());
                            onCallPage.setFocusListener(features.c);
                            onCallPage.setAftercall(false);
                            onCallPage.setTabTag(s);
                            if (onCallPage.shouldShow()) {
                                builder = new StringBuilder("addPagesForWic: adding page ");
                                builder.append(pageType);
                                RYC.h("FeatureViews", builder.toString());
                                pages.add(onCallPage);
                            }
                            break;
                        case 7:
                            onCallPage = new CalendarLauncherViewPage(context);
                            onCallPage.setFocusListener(features.c);
                            onCallPage.setAftercall(false);
                            onCallPage.setTabTag(s);
                            if (onCallPage.shouldShow()) {
                                builder = new StringBuilder("addPagesForWic: adding page ");
                                builder.append(pageType);
                                RYC.h("FeatureViews", builder.toString());
                                pages.add(onCallPage);
                            }
                            break;
                        case 0:
                            onCallPage = new MoreViewPage(context);
                            onCallPage.setFocusListener(features.c);
                            onCallPage.setAftercall(false);
                            onCallPage.setTabTag(s);
                            if (onCallPage.shouldShow()) {
                                builder = new StringBuilder("addPagesForWic: adding page ");
                                builder.append(pageType);
                                RYC.h("FeatureViews", builder.toString());
                                pages.add(onCallPage);
                            }
                            break;
                        case 5:
                            onCallPage = new MuteRingtoneViewPage(context);
                            onCallPage.setAftercall(false);
                            onCallPage.setTabTag(s);
                            if (onCallPage.shouldShow()) {
                                builder = new StringBuilder("addPagesForWic: adding page ");
                                builder.append(pageType);
                                RYC.h("FeatureViews", builder.toString());
                                pages.add(onCallPage);
                            }
                            break;
                        case 6:
                            onCallPage = new MuteMicViewPage(context);
                            onCallPage.setAftercall(false);
                            onCallPage.setTabTag(s);
                            if (onCallPage.shouldShow()) {
                                builder = new StringBuilder("addPagesForWic: adding page ");
                                builder.append(pageType);
                                RYC.h("FeatureViews", builder.toString());
                                pages.add(onCallPage);
                            }
                            break;
                        case 4:
                            CalldoradoApplication.d(context).getClass();
                            // This page is one shared instance, unlike the pages in the other
                            // cases. Listing its name twice adds the same view twice, and a null
                            // instance is skipped without logging.
                            onCallPage = CalldoradoApplication.d(context).h;
                            if (onCallPage != null) {
                                onCallPage.setAftercall(false);
                                onCallPage.setTabTag(s);
                                onCallPage.setFocusListener(features.c);
                                // Marks the shared page as native before shouldShow() is asked.
                                onCallPage.isNativeView = true;
                                if (onCallPage.shouldShow()) {
                                    RYC.h("FeatureViews", "addPagesForWic: adding app native feature");
                                    pages.add(onCallPage);
                                } else {
                                    RYC.h("FeatureViews", "addPagesForWic: Native feature is null");
                                }
                            }
                            break;
                    }
                }
            }
        }

    }
}
