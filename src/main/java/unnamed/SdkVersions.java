/*
 * Static helpers return SdkExtensions versions for levels 30 and 31 and for extension id 1000000;
 * SdkExtensions itself needs API level 30.
 */
package unnamed;

import android.os.ext.SdkExtensions;

public abstract class SdkVersions {
   public static int getExtensionVersionS() {
      return SdkExtensions.getExtensionVersion(31);
   }

   public static int getExtensionVersionCurrent() {
      return SdkExtensions.getExtensionVersion(1000000);
   }

   public static int getExtensionVersionR() {
      return SdkExtensions.getExtensionVersion(30);
   }
}
