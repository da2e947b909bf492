package unnamed;

import android.media.AudioAttributes;

public abstract class AudioHelper {
   /**
    * 0 is SPATIALIZATION_BEHAVIOR_AUTO. The setter needs API 32 or later.
    */
   public static void disableSpatialization(AudioAttributes.Builder builder) {
      builder.setSpatializationBehavior(0);
   }
}
