/*
 * When run, calls e() on the captured DRM object and then D with the request's a and b fields plus
 * the event type, all fixed at construction.
 */
package media.drm;

public final class SessionOpenRunnable implements Runnable {
    public final com.google.android.exoplayer2.drm.c_2.a_2 request;
    public final com.google.android.exoplayer2.drm.c_2 drmManager;
    public final int eventType;

    public SessionOpenRunnable(com.google.android.exoplayer2.drm.c_2.a_2 request, com.google.android.exoplayer2.drm.c_2 drmManager, int eventType) {
        this.request = request;
        this.drmManager = drmManager;
        this.eventType = eventType;
    }

    @Override
    public final void run() {
        com.google.android.exoplayer2.drm.c_2.a_2 request = this.request;
        com.google.android.exoplayer2.drm.c_2 drmManager = this.drmManager;
        int eventType = this.eventType;
        int size = request.a;
        // e runs before D on every run, and because the inputs never change, running again repeats
        // the same pair of calls.
        drmManager.e();
        drmManager.D(request.a, request.b, eventType);
    }
}
