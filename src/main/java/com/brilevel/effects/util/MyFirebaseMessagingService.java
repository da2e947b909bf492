/*
 * Turns each incoming Firebase Cloud Messaging message that has a notification part into a system
 * notification; data-only messages are ignored. The notification shows the app name as its title
 * and the message body as its text, plays the default notification sound, and opens SplashScreen
 * when tapped. On Android O and later, a channel from ChannelHelper is created before posting. A
 * token refresh is only logged before passing to the superclass.
 */
package com.brilevel.effects.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brilevel.effects.SplashScreen;
import com.neonphotoeditor.neoneffects.spiral.R;

import unnamed.ChannelHelper;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Used when the builder is created. On Android O and later it is replaced by "1234" below, so
     * the notification is posted under that channel id.
     */
    private static final String CHANNEL_ID = "1";
    public MyFirebaseMessagingService() {}
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {
            String text = remoteMessage.getNotification().getBody();
            Intent intent = new Intent(this, SplashScreen.class);
            // CLEAR_TOP brings an existing SplashScreen to the top instead of stacking another one
            // above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_IMMUTABLE is required for pending intents on recent Android versions. ONE_SHOT
            // makes the intent usable only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel notificationChannel = ChannelHelper.createDefaultChannel();
                notificationBuilder.setChannelId("1234");
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // A fixed id means each new message replaces the previous notification instead of
            // adding another.
            int NOTIFICATION_ID = 123;
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }
    }
    @Override
    public final void onNewToken(String token) {
        // Only the fact of a refresh is logged, not the token.
        Log.d("Tokens", "Refreshed token");
        super.onNewToken(token);
    }
}
