/*
 * Drives the app's push-message service the way the messaging SDK delivers messages. It resolves
 * whichever service the package registers for the messaging event, then builds and creates it
 * under Robolectric. It then feeds that service RemoteMessage objects made from a one-entry
 * Bundle. One test checks that a message with a notification body posts a notification on its own
 * channel, and that tapping it reaches the splash screen's first page; the other checks that a
 * data-only message posts nothing and that a new token is logged.
 */
package com.brilevel.effects;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.neonphotoeditor.neoneffects.spiral.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Job 12: push messages, delivered as the messaging SDK does, to the service the manifest names for them. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final AppDriver driver = new AppDriver();
    private final NotificationManager notifications = driver.app.getSystemService(NotificationManager.class);

    /**
     * Finds the service through the intent filter rather than by class, so the test follows
     * whatever the manifest declares for the messaging event. resolveService returns null when
     * nothing in this package matches, and the field access then fails. asSubclass fails fast if
     * the named class is not a FirebaseMessagingService.
     */
    private FirebaseMessagingService messagingService() throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(driver.app.getPackageName());
        String name = driver.app.getPackageManager().resolveService(event, 0).serviceInfo.name;
        return (FirebaseMessagingService) Robolectric.buildService(
                Class.forName(name).asSubclass(FirebaseMessagingService.class), event).create().get();
    }

    /**
     * RemoteMessage reads its fields from the Bundle keys, so a key with the notification prefix
     * makes a notification message while any other key leaves it data-only.
     */
    private static RemoteMessage message(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return new RemoteMessage(bundle);
    }

    @Test
    public void aMessageWithABodyPostsANotificationThatOpensTheStartScreen() throws Exception {
        messagingService().onMessageReceived(message("gcm.notification.body", "New spirals are in"));

        // The service must post under id 123 on channel "1234" and must have created that channel
        // itself; with another id getNotification returns null and the next line throws.
        Notification posted = shadowOf(notifications).getNotification(123);
        assertEquals("1234", posted.getChannelId());
        assertEquals("1234", notifications.getNotificationChannel("1234").getId());
        assertEquals(driver.app.getString(R.string.app_name), shadowOf(posted).getContentTitle());
        assertEquals("New spirals are in", shadowOf(posted).getContentText());

        // Sending the content intent only records the started activity on the application's
        // shadow, so the test takes it from there and opens it through the driver.
        posted.contentIntent.send();
        Intent opened = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(SplashScreen.class, driver.open(opened).getClass());
        assertEquals(View.VISIBLE, driver.activity.findViewById(R.id.rl_first_page).getVisibility());
    }

    @Test
    public void aDataOnlyMessagePostsNothingAndANewTokenIsLogged() throws Exception {
        FirebaseMessagingService service = messagingService();
        service.onMessageReceived(message("offer", "spring"));
        // Zero notifications on the manager's shadow shows the data-only message never reached the
        // posting path.
        assertEquals(0, shadowOf(notifications).size());

        service.onNewToken("token-1");
        // Only the first log entry under the tag is checked, so any earlier message logged with
        // that tag would fail this.
        assertEquals("Refreshed token", ShadowLog.getLogsForTag("Tokens").get(0).msg);
    }
}
