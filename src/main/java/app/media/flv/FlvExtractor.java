/*
 * Parses an FLV stream as a state machine: the file header, a skip, an 11-byte tag header, the tag
 * body, then a skip of the 4-byte previous-tag-size field before the next header. Audio and video
 * bodies go to the readers created from the header flags, and script data goes to ScriptTagReader,
 * whose duration and keyframes become a keyframe seek map; otherwise an unseekable map is sent
 * with the first media tag. Timestamps are rebased once, at the first tag that yields a sample.
 * read returns 0 after each consumed tag and -1 at end of input.
 */
package app.media.flv;

import java.io.IOException;

import common.Assertions;
import common.ParsableBytes;

import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.InputSource;
import extractor.KeyframeSeekMap;
import extractor.PositionHolder;
import extractor.SeekMap;

public final class FlvExtractor implements Extractor {
    private static final int FLV_HEADER_SIZE = 9;
    private static final int PREV_TAG_SIZE_LENGTH = 4;
    private static final int STATE_READ_TAG_HEADER = 3;

    private static final int STATE_SKIP_TO_HEADER = 2;

    private static final int STATE_READ_TAG_DATA = 4;

    private static final int TAG_TYPE_VIDEO = 9;

    private static final int STATE_READING_FLAGS = 1;

    private static final int TAG_TYPE_SCRIPT_DATA = 18;
    private static final int TAG_HEADER_SIZE = 11;

    private static final int HEADER_POSITION_FLAGS = 4;

    private static final int TAG_TYPE_AUDIO = 8;
    /**
     * Scratch buffers sized for the 9-byte header, 11-byte tag header and 4-byte size field; sniff
     * also reuses prevTagSizeBuffer, and tagDataBuffer starts empty and grows in readTagData.
     */
    public final ParsableBytes headerBuffer;
    public final ParsableBytes tagHeaderBuffer;
    public final ScriptTagReader metadataReader;
    public final ParsableBytes prevTagSizeBuffer;
    public final ParsableBytes tagDataBuffer;
    /**
     * Bytes to drop in STATE_SKIP_TO_HEADER before the next tag header is read.
     */
    public int pendingSkip;
    public ExtractorOutput output;
    public int state;
    public long tagTimestampUs;
    public int tagType;
    public int tagDataSize;
    public com.google.android.exoplayer2.extractor.flv.a_2 audioReader;
    public com.google.android.exoplayer2.extractor.flv.b_2 videoReader;
    /**
     * Set at the first tag that produced a sample; from then on each timestamp is timestampOffset
     * plus the tag's time.
     */
    public boolean timestampBaseSet;
    public long timestampOffset;
    /**
     * Ensures at most one seek map, keyframe or unseekable, is sent to the output.
     */
    public boolean seekMapSent;

    public FlvExtractor() {
        metadataReader = new ScriptTagReader();
        prevTagSizeBuffer = new ParsableBytes(PREV_TAG_SIZE_LENGTH);
        headerBuffer = new ParsableBytes(FLV_HEADER_SIZE);
        tagHeaderBuffer = new ParsableBytes(TAG_HEADER_SIZE);
        tagDataBuffer = new ParsableBytes();
        state = STATE_READING_FLAGS;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        output = extractorOutput;
    }

    @Override
    public final boolean sniff(InputSource source) throws IOException {
        byte[] data = prevTagSizeBuffer.data;
        ExtractorInput input = (ExtractorInput) source;
        int value;
        boolean result = false;
        input.peekFully(data, 0, 3, false);
        prevTagSizeBuffer.setPosition(0);
        value = prevTagSizeBuffer.readUnsignedInt24();
        // The file must start with the bytes "FLV"
        if (value != 4607062) {
            return result;
        } else {
            input.peekFully(prevTagSizeBuffer.data, 0, 2, false);
            prevTagSizeBuffer.setPosition(0);
            value = prevTagSizeBuffer.readUnsignedShort();
            // Reserved flag bits must be zero
            if ((value & 250) != 0) {
                return result;
            } else {
                input.peekFully(prevTagSizeBuffer.data, 0, PREV_TAG_SIZE_LENGTH, false);
                prevTagSizeBuffer.setPosition(0);
                value = prevTagSizeBuffer.readInt();
                input.peekPosition = 0;
                input.advancePeekPosition(value, false);
                input.peekFully(prevTagSizeBuffer.data, 0, PREV_TAG_SIZE_LENGTH, false);
                prevTagSizeBuffer.setPosition(0);
                value = prevTagSizeBuffer.readInt();
                if (value == 0) {
                    result = true;
                }

                return result;
            }
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Position 0 restarts at the file header and lets the timestamp base be set again; any
        // other position is taken to be the start of a tag header.
        if (position == 0L) {
            state = STATE_READING_FLAGS;
            timestampBaseSet = false;
        } else {
            state = STATE_READ_TAG_HEADER;
        }
        pendingSkip = 0;
    }

    @Override
    public final void release() {
    }

    @Override
    public final int read(InputSource source, PositionHolder positionHolder) throws IOException {
        Assertions.checkNotNull(output);

        // Header and skip states loop without returning, and so does a tag skipped as unhandled,
        // so a call returns only after a consumed tag (0) or at end of input (-1).
        while (true) {
            switch (state) {
                case STATE_READING_FLAGS:
                    if (!readFlvHeader((ExtractorInput) source)) {
                        return -1;
                    }
                    break;
                case STATE_SKIP_TO_HEADER:
                    ((ExtractorInput) source).skipFully(pendingSkip);
                    pendingSkip = 0;
                    state = STATE_READ_TAG_HEADER;
                    break;
                case STATE_READ_TAG_HEADER:
                    if (!readTagHeader((ExtractorInput) source)) {
                        return -1;
                    }
                    break;
                case STATE_READ_TAG_DATA:
                    if (parseTagData((ExtractorInput) source)) {
                        return 0;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    private boolean readFlvHeader(ExtractorInput input) throws IOException {
        byte[] data = headerBuffer.data;
        if (!input.readFully(data, 0, FLV_HEADER_SIZE, true)) {
            return false;
        } else {
            headerBuffer.setPosition(0);
            headerBuffer.skipBytes(HEADER_POSITION_FLAGS);
            // Flags byte at offset 4: value 4 marks audio, value 1 marks video. Example: flags 5
            // yields both readers.
            int flags = headerBuffer.readUnsignedByte();
            boolean hasAudio = (flags & 4) != 0;
            boolean hasVideo = (flags & 1) != 0;
            // Readers are made only when absent, so re-reading the header after a seek to 0 does
            // not add tracks again.
            boolean hasAudioInstance = audioReader != null;
            boolean videoInstance = videoReader != null;

            if (hasAudio && !hasAudioInstance) {
                audioReader = new com.google.android.exoplayer2.extractor.flv.a_2(output.track(TAG_TYPE_AUDIO, 1));
            }

            if (hasVideo && !videoInstance) {
                videoReader = new com.google.android.exoplayer2.extractor.flv.b_2(output.track(TAG_TYPE_VIDEO, 2));
            }

            output.endTracks();
            // The data offset counts from file start, 9 header bytes are already read, and 4 more
            // cover the first previous-tag-size field. Example: offset 9 gives a skip of 4.
            pendingSkip = headerBuffer.readInt() - FLV_HEADER_SIZE + PREV_TAG_SIZE_LENGTH;
            state = STATE_SKIP_TO_HEADER;
            return true;
        }
    }

    private boolean readTagHeader(ExtractorInput input) throws IOException {
        byte[] data = tagHeaderBuffer.data;
        if (!input.readFully(data, 0, TAG_HEADER_SIZE, true)) {
            return false;
        } else {
            tagHeaderBuffer.setPosition(0);
            // Layout: 1 byte type, 3 bytes body size, 3 bytes timestamp, 1 extended byte, and 3
            // bytes skipped at the end.
            tagType = tagHeaderBuffer.readUnsignedByte();
            tagDataSize = tagHeaderBuffer.readUnsignedInt24();
            tagTimestampUs = tagHeaderBuffer.readUnsignedInt24();
            // The extended timestamp byte holds the upper 8 bits of the millisecond timestamp
            tagTimestampUs = (tagHeaderBuffer.readUnsignedByte() << 24 | tagTimestampUs) * 1000L;
            tagHeaderBuffer.skipBytes(3);
            state = STATE_READ_TAG_DATA;
            return true;
        }
    }

    private boolean parseTagData(ExtractorInput inputSource) throws IOException {
        long timestampUs;
        // Before the base is set, a stream with no known duration uses 0 and one with a duration
        // uses the raw tag time.
        if (timestampBaseSet) {
            timestampUs = timestampOffset + tagTimestampUs;
        } else if (metadataReader.durationUs == -9223372036854775807L) {
            timestampUs = 0L;
        } else {
            timestampUs = tagTimestampUs;
        }

        boolean wasSampleOutput;
        boolean wasConsumed;
        if (tagType == TAG_TYPE_AUDIO && audioReader != null) {
            if (!seekMapSent) {
                output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
                seekMapSent = true;
            }

            ParsableBytes data = readTagData(inputSource);
            audioReader.a(data);
            wasSampleOutput = audioReader.b(timestampUs, data);
            wasConsumed = true;
        } else if (tagType == TAG_TYPE_VIDEO && videoReader != null) {
            if (!seekMapSent) {
                output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
                seekMapSent = true;
            }

            ParsableBytes data = readTagData(inputSource);
            wasSampleOutput = videoReader.a(data) && videoReader.b(timestampUs, data);
            wasConsumed = true;
        } else if (tagType == TAG_TYPE_SCRIPT_DATA && !seekMapSent) {
            ParsableBytes data = readTagData(inputSource);
            metadataReader.parseMetadata(timestampUs, data);
            long durationUs = metadataReader.durationUs;
            if (durationUs != -9223372036854775807L) {
                output.seekMap(new KeyframeSeekMap(durationUs, metadataReader.keyframePositions,
                        metadataReader.keyframeTimesUs));
                seekMapSent = true;
            }
            wasSampleOutput = false;
            wasConsumed = true;
        } else {
            // Unknown types, media without a reader and late script tags are skipped; returning
            // false makes read continue to the next tag.
            inputSource.skipFully(tagDataSize);
            wasSampleOutput = false;
            wasConsumed = false;
        }

        if (!timestampBaseSet && wasSampleOutput) {
            timestampBaseSet = true;
            // Without a known duration the first sample time is subtracted: a first sample at
            // 5,000,000 µs gives offset -5,000,000, and a later tag at 5,040,000 maps to 40,000.
            timestampOffset = metadataReader.durationUs == -9223372036854775807L ? -tagTimestampUs : 0L;
        }

        // Every tag, handled or skipped, is followed by its 4-byte previous-tag-size field.
        pendingSkip = PREV_TAG_SIZE_LENGTH;
        state = STATE_SKIP_TO_HEADER;
        return wasConsumed;
    }

    public final ParsableBytes readTagData(ExtractorInput input) throws IOException {
        ParsableBytes buffer = tagDataBuffer;
        int size = tagDataSize;
        byte[] data = buffer.data;
        if (size > data.length) {
            // Grows to at least double the old length so slowly growing tags do not reallocate
            // each time. Example: length 300 and tag size 400 give 600.
            buffer.reset(0, new byte[Math.max(data.length * 2, size)]);
        } else {
            buffer.setPosition(0);
        }

        // The limit keeps readers from reading past this tag's body.
        tagDataBuffer.setLimit(tagDataSize);
        input.readFully(tagDataBuffer.data, 0, tagDataSize, false);
        return tagDataBuffer;
    }

}
