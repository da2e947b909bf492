/*
 * Runs one of six aftercall tasks, chosen by kind, against a CallerIdActivity or against its
 * home-press handler held in target. Kinds 1 to 3 are short steps: logging and stats once the view
 * is rendered, starting topic refresh work, and unlocking the home and back keys. Kind 4 is the
 * activity teardown, which releases the key locker, pending work, watchers, listeners and
 * receivers, then reports exit, total time and no-fill stats and unregisters a network callback.
 * Kind 5 schedules a call reminder alarm from the client notification config. Any other kind
 * handles a home press by reporting stats and finishing the aftercall.
 */
package com.calldorado.ui.aftercall;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calldorado.CalldoradoApplication;
import com.calldorado.badge.HomeKeyWatcher;
import com.calldorado.configs.AdConfig;
import com.calldorado.configs.Configs;
import com.calldorado.configs.ServerConfig;
import com.calldorado.log.CdoLog;
import com.calldorado.notifications.CallReminderNotificationReceiver;
import com.calldorado.search.Search;
import com.calldorado.search.contact.ContactApi;
import com.calldorado.stats.StatsDispatcher;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.debug_dialog_items.InvestigationTracker;
import com.calldorado.ui.views.custom.CalldoradoCustomView;
import com.calldorado.util.CdoNetworkManager;
import com.calldorado.util.IntentUtil;
import com.calldorado.util.NotificationUtil;
import com.calldorado.util.UpgradeUtil;

import java.util.Calendar;
import java.util.Date;

/**
 Runs one of the aftercall screen tasks, selected by kind.
 */
public final class AftercallRunnable implements Runnable {
    /**
     * Values 1 to 5 pick a named task, and any other value picks the home-press branch, which
     * casts target to HomePressHandler.
     */
    public final int kind;
    /**
     * A CallerIdActivity for kinds 1 to 5, and a CallerIdActivity.HomePressHandler for every other
     * kind.
     */
    public final Object target;

    public AftercallRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                final CallerIdActivity callerIdActivity = (CallerIdActivity) this.target;
                CdoLog.info("AftercallActivity", "run: view is rendered");
                InvestigationTracker.track(callerIdActivity, "INVESTIGATION_KEY_AFTERCALL_RENDERED");
                StatsReceiver.sendStat(callerIdActivity, "ac_rendered", null);
                return;
            case 2:
                // The work is started only when an application context exists; otherwise this task
                // does nothing.
                if (((CallerIdActivity) this.target).getApplicationContext() != null) {
                    UpgradeUtil.startWork(((CallerIdActivity) this.target).getApplicationContext(), "TopicsRefresh");
                    return;
                }
                return;
            case 3:
                // Unlike teardown, this branch only unlocks the locker and leaves the field set.
                final HomeKeyLocker homeKeyLocker = ((CallerIdActivity) this.target).homeKeyLocker;
                if (homeKeyLocker != null) {
                    homeKeyLocker.unlock();
                    CdoLog.info("AftercallActivity", "Home and Back keys are unlocked");
                    return;
                } else {
                    CdoLog.warn("AftercallActivity", "homeKeyLocker == null - not unlocking");
                    return;
                }
            case 4:
                final CallerIdActivity activity = (CallerIdActivity) this.target;
                CdoLog.info("AftercallActivity", "aftercall onDestroy()");
                AdConfig adConfig = activity.configs.getAdConfig();
                // The sprint flag is cleared both in memory and in the stored setting, so after
                // teardown the stored value reads false.
                adConfig.waterfallSprintEnabled = false;
                adConfig.saveSetting("waterfallSprintEnabled", false, false, false);
                final HomeKeyLocker activityHomeKeyLocker = activity.homeKeyLocker;
                if (activityHomeKeyLocker != null) {
                    activityHomeKeyLocker.unlock();
                    // Clearing the field after unlocking makes a later kind 3 run find null and
                    // only log a warning.
                    activity.homeKeyLocker = null;
                }
                final Handler handler = activity.handler;
                // Removing the pending runnable keeps it from running after teardown.
                if (handler != null && activity.pendingRunnable != null) {
                    handler.removeCallbacks(activity.pendingRunnable);
                }
                final HomeKeyWatcher homeKeyWatcher = activity.homeKeyWatcher;
                if (homeKeyWatcher != null) {
                    // Failures while stopping the watcher or destroying the custom view are caught
                    // and logged, so the remaining teardown steps still run.
                    try {
                        homeKeyWatcher.stopWatch();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (activity.customView != null) {
                    try {
                        CdoLog.info(CalldoradoCustomView.TAG, "executeOnDestroy()");
                        activity.customView.executeOnDestroy();
                    } catch (Exception ex) {
                        CdoLog.error(CalldoradoCustomView.TAG, ex, "executeOnDestroy() failed");
                    }
                }
                ContactApi.getApi().setContactListener(null, false, "AftercallActivity");
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(activity.actionReceiver);
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(activity.finishReceiver);
                // An activity destroyed without any user interaction is marked as exited without
                // interaction and reported as an exit.
                if (!activity.userInteracted) {
                    activity.exitedWithoutInteraction = true;
                    activity.trackExit();
                }
                // Total time is reported only when it is nonzero, and it is then reset to 0. If
                // the home-press branch has already reported and reset it, this branch only logs
                // that there is no total time.
                if (activity.totalTime != 0.0) {
                    activity.trackTotalTime();
                }
                else {
                    CdoLog.info("AftercallActivity", "onDestroy: no total time");
                }
                activity.totalTime = 0.0;
                // No-fill stats go out only when no ad was shown and the home-press branch has not
                // already sent them, which that branch records by setting noFillReported.
                if (!activity.adShown && !activity.noFillReported) {
                    CdoLog.info("AftercallActivity", "onDestroy: sending nofill stat");
                    StatsReceiver.sendStat(activity, "noshow_noactivity", null);
                    StatsReceiver.sendAppStat(activity.getApplicationContext(), "ActivityNoFill", null);
                    IntentUtil.sendExternalBroadcast(activity, "noshow_noactivity", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                }
                if (activity.homeKeyWatcher != null) {
                    activity.homeKeyWatcher.stopWatch();
                }
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(activity.updateReceiver);
                // When the EULA is still not accepted and the prompt state is 1, teardown counts
                // the prompt as ignored: it stores the current time, resets the state to 0 and
                // sends an ignored event.
                if (!activity.calldoradoApplication.configs.getClientConfig().eulaAccepted && activity.calldoradoApplication.configs.getClientConfig().eulaPromptState == 1) {
                    final ServerConfig serverConfig = activity.calldoradoApplication.configs.getServerConfig();
                    serverConfig.eulaPromptIgnoredTime = System.currentTimeMillis();
                    serverConfig.saveValue("eulaPromptIgnoredTime", serverConfig.eulaPromptIgnoredTime, true, false);
                    activity.calldoradoApplication.configs.getClientConfig().setEulaPromptState(0);
                    IntentUtil.sendExternalBroadcast(activity, "WB_User_EULA_Ignored", IntentUtil.EXTERNAL_BROADCAST_TYPE.firebase, "", null);
                }
                StatsDispatcher.dispatch(activity);
                // Lazy creation; the second check inside the lock keeps two threads from both
                // creating an instance. A new instance takes the application context, not this
                // activity, as its context.
                if (CdoNetworkManager.instance == null) {
                    synchronized (CdoNetworkManager.class) {
                        if (CdoNetworkManager.instance == null) {
                            final CdoNetworkManager manager = new CdoNetworkManager();
                            manager.context = activity.getApplicationContext();
                            CalldoradoApplication.get(activity);
                            CdoNetworkManager.instance = manager;
                        }
                    }
                }
                final CdoNetworkManager networkManager = CdoNetworkManager.instance;
                CdoLog.info("CdoNetworkManager", "unregistering network listener ");
                // The callback is unregistered only on API 26 and above, and any exception from
                // the lookup or the unregister call is logged instead of being thrown.
                try {
                    final ConnectivityManager connectivityManager = (ConnectivityManager) networkManager.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (Build.VERSION.SDK_INT >= 26 && connectivityManager != null) {
                        connectivityManager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback) null);
                    }
                }
                catch (Exception ex) {
                    CdoLog.warn("CdoNetworkManager", "network listener was not initialized");
                }
                return;
            case 5:
                final CallerIdActivity reminderActivity = (CallerIdActivity) this.target;
                CdoLog.info("AftercallActivity", "Creating new notification");
                final Bundle bundle = new Bundle();
                // The bundle gathers the screen data that is later copied into the alarm intent's
                // extras.
                bundle.putInt("screen_type", reminderActivity.screenType);
                bundle.putString("screenName", reminderActivity.getScreenName());
                bundle.putLong("aftercallTime", reminderActivity.aftercallTime);
                // phoneStateData is stored in its string form, so the receiver gets text rather
                // than the object.
                bundle.putString("phoneStateData", reminderActivity.phoneStateData.toString());
                final Search search = reminderActivity.search;
                try {
                    final Configs configs = CalldoradoApplication.get(reminderActivity).configs;
                    final String notificationConfig = configs.getClientConfig().notificationConfig;
                    // Delay in minutes from a "delay=<n>" entry; -1 when missing or malformed
                    int delay;
                    delayLookup:
                    {
                        try {
                            // The config is split into entries on semicolons. The first entry that
                            // contains "delay" is split on "=" and its second part is parsed.
                            // Example: "delay=30;types=missed" yields 30. A null config, a missing
                            // "=" or a non-numeric value throws, and the exception is caught here.
                            for (final String entry : notificationConfig.split(";")) {
                                if (entry.contains("delay")) {
                                    delay = Integer.parseInt(entry.split("=")[1]);
                                    break delayLookup;
                                }
                            }
                        }
                        catch (Exception ex3) {
                            CdoLog.warn("NotificationUtil", ex3.getMessage());
                        }
                        // This is reached only when no entry matched or parsing threw, because the
                        // labelled break skips it.
                        delay = -1;
                    }
                    final Calendar calendar = Calendar.getInstance();
                    // A true debugConfig preference schedules the alarm for the current time and
                    // ignores the delay, although the delay must still be 0 or more further on.
                    if (configs.getDebugConfig().preferences.getBoolean("debugConfig", false)) {
                        calendar.add(Calendar.MILLISECOND, 0);
                    }
                    else {
                        // A delay of -1 moves the time one minute back, but the later delay >= 0
                        // check then skips scheduling.
                        calendar.add(Calendar.MINUTE, delay);
                    }
                    final long timeInMillis = calendar.getTimeInMillis();
                    final int screenType = bundle.getInt("screen_type");
                    final String typeConfig = configs.getClientConfig().notificationConfig;
                    // The "types" entry lists the screen types that get a reminder
                    boolean typeEnabled;
                    typeLookup:
                    {
                        try {
                            for (final String entry : typeConfig.split(";")) {
                                if (entry.contains("types")
                                        && entry.contains(screenType != 3 ? screenType != 4 ? "last" : "redial" : "missed")) {
                                    typeEnabled = true;
                                    break typeLookup;
                                }
                            }
                        }
                        catch (Exception ex2) {
                            CdoLog.warn("NotificationUtil", ex2.getMessage());
                        }
                        // This is reached only when no entry matched or the loop threw, so the
                        // type then counts as disabled.
                        typeEnabled = false;
                    }
                    // Both a usable delay and an enabled screen type are required; otherwise the
                    // warning below logs both values.
                    if (delay >= 0 && typeEnabled) {
                        // The id is built from the screen type and the aftercall time as a string,
                        // and it is also the pending intent's request code.
                        final int notificationId = NotificationUtil.getNotificationId(reminderActivity, screenType, String.valueOf(bundle.getLong("aftercallTime")));
                        // Nothing is scheduled when notifications are not allowed for this search
                        // and screen type, or when there is no search to serialize into the
                        // intent.
                        if (!NotificationUtil.isNotificationAllowed(reminderActivity, search, screenType) || search == null) {
                            return;
                        }
                        // The notification is saved before the alarm manager is looked up, so it
                        // stays saved even when that lookup returns null and no alarm is set.
                        configs.getClientConfig().saveNotification(notificationId, screenType, search.getPhoneNumber());
                        final Intent intent = new Intent(reminderActivity, CallReminderNotificationReceiver.class);
                        intent.putExtra("screen_type", screenType);
                        intent.putExtra("notificationId", notificationId);
                        intent.putExtra("search", Search.toJson(search).toString());
                        intent.putExtra("screenName", bundle.getString("screenName"));
                        intent.putExtra("phoneStateData", bundle.getString("phoneStateData"));
                        intent.setAction("com.calldorado.android.intent.NOTIFICATION_SHOW");
                        // FLAG_UPDATE_CURRENT: an existing pending intent with the same id and
                        // action gets these new extras.
                        final PendingIntent broadcast = PendingIntent.getBroadcast(reminderActivity, notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        final AlarmManager alarmManager = (AlarmManager) reminderActivity.getSystemService(Context.ALARM_SERVICE);
                        if (alarmManager == null) {
                            CdoLog.warn("NotificationUtil", "Notification not scheduled -> alarmManager = null");
                            return;
                        }
                        // Fires at the wall-clock time, wakes the device and is allowed during
                        // Doze.
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, broadcast);
                        CdoLog.verbose("NotificationUtil", "callDuration " + bundle.getLong("callDuration"));
                        CdoLog.verbose("NotificationUtil", "screenType " + screenType + " " + bundle.getString("screenName"));
                        CdoLog.verbose("NotificationUtil", "aftercallTime " + new Date(bundle.getLong("aftercallTime")));
                        CdoLog.verbose("NotificationUtil", "scheduleAfterCallNotification id = " + notificationId);
                        return;
                    }
                    CdoLog.warn("NotificationUtil", "Notification not scheduled -> delay = " + delay + " typeEnabled = " + typeEnabled);
                    return;
                }
                catch (Exception ex4) {
                    CdoLog.warn("NotificationUtil", ex4.getMessage());
                    return;
                }
            default:
                final CallerIdActivity.HomePressHandler homePressHandler = (CallerIdActivity.HomePressHandler) this.target;
                CdoLog.info("AftercallActivity", "onHomePressed: starts");
                final CallerIdActivity homeActivity = homePressHandler.activity;
                // Stats are reported only when the user never interacted. If no ad was shown,
                // no-fill stats are also sent, and noFillReported keeps teardown from sending them
                // a second time.
                if (!homeActivity.userInteracted) {
                    if (!homeActivity.adShown) {
                        homeActivity.noFillReported = true;
                        CdoLog.info("AftercallActivity", "onHomePressed: report nofill");
                        StatsReceiver.sendStat(homeActivity, "noshow_noactivity", null);
                        StatsReceiver.sendAppStat(homeActivity.getApplicationContext(), "ActivityNoFill", null);
                        IntentUtil.sendExternalBroadcast(homeActivity, "noshow_noactivity", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                    }
                    homeActivity.exitedWithoutInteraction = true;
                    homeActivity.trackHomePressed();
                    homeActivity.trackExit();
                }
                if (homeActivity.totalTime != 0.0) {
                    homeActivity.trackTotalTime();
                }
                else {
                    CdoLog.info("AftercallActivity", "onDestroy: no total time");
                }
                homeActivity.totalTime = 0.0;
                homeActivity.homeKeyWatcher.stopWatch();
                // Total time is reported and reset before the aftercall finishes, so a later
                // teardown through kind 4 finds totalTime at 0 and does not report it again.
                homeActivity.finishAftercall();
                return;
        }
    }
}
