package unnamed;

import android.media.AudioAttributes;

public abstract class AudioHelper {
   /**
    * 1 is SPATIALIZATION_BEHAVIOR_NEVER. The setter needs API 32 or later.
    */
   public static void disableSpatialization(AudioAttributes.Builder builder) {
      builder.setSpatializationBehavior(1);
   }
}
