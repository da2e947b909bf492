/*
 * Runnable that calls a static method of sdk.d on the stored instance: c for type 0 and a for any
 * other type.
 */
package unnamed;

public final class SdkActionTask implements Runnable {
   public final int type;
   public final com.applovin.impl.sdk.d sdk;

   public SdkActionTask(com.applovin.impl.sdk.d sdk, int type) {
      this.type = type;
      this.sdk = sdk;
   }

   @Override
   public void run() {
      int type = this.type;
      com.applovin.impl.sdk.d sdk = this.sdk;
      switch (type) {
         case 0: {
            com.applovin.impl.sdk.d.c(sdk);
            return;
         }
         default: {
            com.applovin.impl.sdk.d.a(sdk);
            return;
         }
      }
   }
}
