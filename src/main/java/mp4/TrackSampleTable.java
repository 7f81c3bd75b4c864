/*
 * Stores a track's samples as parallel arrays indexed by sample number, holding offset, size,
 * timestamp and flags, together with the largest sample size and the total duration. The
 * constructor requires every array to be as long as the timestamps array. getSyncSampleIndex
 * searches the timestamps and then scans the flags forward.
 */
package mp4;

import media.Assertions;
import media.MediaUtil;

public final class TrackSampleTable {
    public final long durationUs;
    public final int[] flags;
    public final int maximumSize;
    public final long[] offsets;
    public final int sampleCount;
    public final int[] sizes;
    public final long[] timestamps;
    public final Track track;

    public TrackSampleTable(Track track, long[] offsets, int[] sizes, int maximumSize, long[] timestamps, int[] flags, long durationUs) {
        // A length mismatch fails here, before any field is set.
        Assertions.checkArgument(sizes.length == timestamps.length);
        Assertions.checkArgument(offsets.length == timestamps.length);
        Assertions.checkArgument(flags.length == timestamps.length);
        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timestamps = timestamps;
        this.flags = flags;
        this.durationUs = durationUs;
        // Because the lengths were checked above, offsets.length equals the length of every other
        // array.
        this.sampleCount = offsets.length;
        if (flags.length > 0) {
            // This mutates the caller's flags array in place by setting bit 29 (0x20000000) on the
            // last sample; an empty table is left untouched.
            flags[flags.length - 1] |= 536870912;
        }
    }

    public final int getSyncSampleIndex(long timeUs) {
        // The scan starts at the index binarySearchCeil gives for timeUs and returns the first
        // later sample whose lowest flag bit is set, or -1 when none exists or the start is past
        // the end.
        for (int index = MediaUtil.binarySearchCeil(this.timestamps, timeUs, true); index < this.timestamps.length; index++) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }
}
