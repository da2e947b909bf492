package unnamed;

import android.media.AudioAttributes;

public abstract class AudioHelper {
   /**
    * The setter needs API 32 or later.
    */
   public static void disableSpatialization(AudioAttributes.Builder builder) {
      builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_NEVER);
   }
}
