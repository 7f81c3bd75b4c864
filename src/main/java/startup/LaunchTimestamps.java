/*
 * Records the launch start on a wall clock and a monotonic clock, both in microseconds. The other
 * public fields are set later as each launch phase finishes.
 */
package startup;

public final class LaunchTimestamps {
    public final long wallStartMicros;
    public final long monotonicStartMicros;

    public long appCreateEnd;
    public long firstFrameEnd;
    public long activityCreateBegin;
    public long activityCreateEnd;
    public long activityStartBegin;
    public long activityStartEnd;

    public LaunchTimestamps() {
        // Start times in microseconds.
        wallStartMicros = System.currentTimeMillis() * 1000L;
        monotonicStartMicros = System.nanoTime() / 1000L;
    }
}
