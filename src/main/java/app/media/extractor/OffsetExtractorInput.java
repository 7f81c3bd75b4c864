/*
 * Presents a wrapped extractor input as if its data began offset bytes later: reported position,
 * peek position and length are shifted down by offset, while reads, peeks, skips and peek resets
 * pass straight to the wrapped input. Because the wrapped input's position moves with every read,
 * the shift stays consistent without any state of its own.
 */
package app.media.extractor;

import java.io.IOException;

import app.media.core.ExtractorInput;
import app.media.core.InputSource;
import app.media.util.Assertions;

/** Wraps an {@link ExtractorInput} to observe input at an offset. */
public final class OffsetExtractorInput implements ExtractorInput {
  public final ExtractorInput input;
  public final long offset;

  public OffsetExtractorInput(InputSource input, long offset) {
    this.input = (ExtractorInput) input;
    // Requires the wrapped input to be already at or past offset, so getPosition starts at zero or
    // above; e.g. position 1500 with offset 1000 reports 500.
    Assertions.checkArgument(input.position >= offset);
    this.offset = offset;
  }

  @Override public boolean readFullyAllowEnd(byte[] target, int offset, int length,
                                             boolean allowEndOfInput)
      throws IOException {
    return input.readFullyAllowEnd(target, offset, length, allowEndOfInput);
  }

  @Override public void peekFully(byte[] target, int offset, int length) throws IOException {
    input.peekFully(target, offset, length);
  }

  @Override
  public boolean peekAllowEnd(byte[] target, int offset, int length, boolean allowEndOfInput)
      throws IOException {
    return input.peekAllowEnd(target, offset, length, allowEndOfInput);
  }

  @Override public long getLength() {
    // The length shifts the same way: 4000 bytes in all with offset 1000 reports 3000.
    return input.getLength() - offset;
  }

  @Override public long getPosition() {
    return input.getPosition() - offset;
  }

  @Override public void resetPeekPosition() {
    input.resetPeekPosition();
  }

  @Override public long getPeekPosition() {
    return input.getPeekPosition() - offset;
  }

  @Override public void advancePeekPosition(int length) throws IOException {
    input.advancePeekPosition(length);
  }

  @Override public void skipFully(int length) throws IOException {
    input.skipFully(length);
  }

  @Override public int read(byte[] target, int offset, int length) throws IOException {
    return input.read(target, offset, length);
  }

  @Override public void readFully(byte[] target, int offset, int length) throws IOException {
    input.readFully(target, offset, length);
  }
}
