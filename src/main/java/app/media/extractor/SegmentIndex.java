/*
 * Holds a duration and an ordered list of segments, each a URL with a start offset and a length.
 */
package app.media.extractor;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class SegmentIndex {

  public static final class Segment {
    public final String url;
    public final long startOffset;
    public final long length;

    public Segment(String url, long startOffset, long length) {
      this.url = url;
      this.startOffset = startOffset;
      this.length = length;
    }
  }

  public final long durationUs;
  public final List<Segment> segments;

  /**
   * The list is stored as given; as an ImmutableList it cannot be changed afterwards.
   */
  public SegmentIndex(long durationUs, ImmutableList<Segment> playlist) {
    this.durationUs = durationUs;
    this.segments = playlist;
  }
}
