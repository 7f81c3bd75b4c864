/*
 * Passes every call through to a delegate output but wraps the seek map it receives. Each seek
 * point it returns has offsetUs added to its position, while its time, the seekability and the
 * duration stay as the wrapped map gives them.
 */
package app.media.extractor;

import app.media.core.ExtractorOutput;
import app.media.core.SeekMap;
import app.media.core.SeekPoint;
import app.media.core.TrackOutput;

/** Decorates an {@link ExtractorOutput} to adjust seek points. */
public final class OffsetSeekMapOutput implements ExtractorOutput {

  public final long offsetUs;

  public final ExtractorOutput delegate;

  public OffsetSeekMapOutput(long offsetUs, ExtractorOutput delegate) {
    this.offsetUs = offsetUs;
    this.delegate = delegate;
  }

  @Override public void endTracks() {
    delegate.endTracks();
  }

  @Override public TrackOutput track(int id, int type) {
    return delegate.track(id, type);
  }

  @Override public void seekMap(SeekMap seekMap) {
    delegate.seekMap(new SeekMap() {
      @Override public boolean isSeekable() {
        return seekMap.isSeekable();
      }

      @Override public long getDurationUs() {
        return seekMap.getDurationUs();
      }

      @Override public SeekPoints getSeekPoints(long timeUs) {
        SeekMap.SeekPoints seekPoints = seekMap.getSeekPoints(timeUs);
        // Both points are shifted alike; e.g. positions 0 and 2048 with offsetUs 512 become 512
        // and 2560.
        return new SeekMap.SeekPoints(
            new SeekPoint(seekPoints.first.timeUs, seekPoints.first.position + offsetUs),
            new SeekPoint(seekPoints.second.timeUs, seekPoints.second.position + offsetUs));
      }
    });
  }
}
