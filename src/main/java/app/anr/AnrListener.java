/*
 * Single-method callback that receives an AnrInfo when an ANR is detected.
 */
package app.anr;

import app.anrinfo.AnrInfo;

public interface AnrListener {

    void onAnrDetected(AnrInfo info);
}
