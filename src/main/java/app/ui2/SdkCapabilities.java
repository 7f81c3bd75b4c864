/*
 * True when the device runs Android API level 27 or newer.
 */
package app.ui2;

import android.os.Build;

/** SDK level indicators. */
public interface SdkCapabilities {

  boolean AT_LEAST_API_27 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
}
