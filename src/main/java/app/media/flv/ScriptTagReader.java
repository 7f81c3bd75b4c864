/*
 * Decodes the AMF0 script data carried in FLV script tags. parseMetadata accepts only a string
 * name "onMetaData" followed by an ECMA array, then copies the duration and the keyframe times and
 * file positions into public fields that FlvExtractor reads to build its seek map. The static
 * readers pull one value per type marker and recurse for objects and arrays, dropping values of
 * unhandled types.
 */
package app.media.flv;

import com.google.android.exoplayer2.extractor.flv.TagPayloadReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.ParsableBytes;

import extractor.DummyTrackOutput;

public final class ScriptTagReader extends TagPayloadReader {
    private static final int AMF_TYPE_NUMBER = 0;
    private static final int AMF_TYPE_BOOLEAN = 1;
    private static final int AMF_TYPE_STRING = 2;
    private static final int AMF_TYPE_OBJECT = 3;
    private static final int AMF_TYPE_ECMA_ARRAY = 8;
    private static final int AMF_TYPE_STRICT_ARRAY = 10;
    private static final int AMF_TYPE_DATE = 11;
    private static final int AMF_TYPE_END_MARKER = 9;
    private static final String KEY_DURATION = "duration";
    private static final String KEY_KEY_FRAMES = "keyframes";
    private static final String KEY_TIMES = "times";
    private static final String KEY_FILE_POSITIONS = "filepositions";
    private static final String NAME_METADATA = "onMetaData";
    /**
     * Stays at the unset sentinel until a positive duration is parsed; FlvExtractor tests for this
     * value.
     */
    public long durationUs = -9223372036854775807L;
    /**
     * Parallel arrays, empty until a full keyframe table is read and reset to empty if any entry
     * is not a number.
     */
    public long[] keyframeTimesUs = new long[0];
    public long[] keyframePositions = new long[0];

    public ScriptTagReader() {
        super(new DummyTrackOutput());
    }

    /**
     * A 2-byte length precedes the bytes, and the position moves past them. Example: length 10 and
     * the ten bytes of onMetaData yield that name. Bytes are decoded with the platform default
     * charset.
     */
    public static String readAmf0String(ParsableBytes parsableByteArray) {
        int stringSize = parsableByteArray.readUnsignedShort();
        int stringOffset = parsableByteArray.position;
        parsableByteArray.skipBytes(stringSize);
        return new String(parsableByteArray.data, stringOffset, stringSize);
    }

    /**
     * Unhandled type markers return null, and every collection reader drops nulls.
     */
    public static Serializable readAmf0Value(int type, ParsableBytes parsableByteArray) {
        switch (type) {
            case AMF_TYPE_NUMBER:
                return readAmf0Number(parsableByteArray);

            case AMF_TYPE_BOOLEAN:
                return readAmf0Boolean(parsableByteArray);

            case AMF_TYPE_STRING:
                return readAmf0String(parsableByteArray);

            case AMF_TYPE_OBJECT:
                return readAmf0Object(parsableByteArray);

            default:
                return null;

            case AMF_TYPE_ECMA_ARRAY:
                return readEcmaArray(parsableByteArray);

            case AMF_TYPE_STRICT_ARRAY:
                return readAmf0StrictArray(parsableByteArray);

            case AMF_TYPE_DATE:
                return readAmf0Date(parsableByteArray);
        }
    }

    /**
     * Only a byte equal to 1 reads as true; any other value is false.
     */
    private static Boolean readAmf0Boolean(ParsableBytes parsableByteArray) {
        int booleanValue = parsableByteArray.readUnsignedByte();
        boolean z = booleanValue == AMF_TYPE_BOOLEAN;
        return z;
    }

    /**
     * 8 bytes of millisecond time read as a number, then 2 bytes that are skipped.
     */
    private static Date readAmf0Date(ParsableBytes parsableByteArray) {
        Date date = new Date((long) readAmf0Number(parsableByteArray).doubleValue());
        parsableByteArray.skipBytes(2);
        return date;
    }

    private static Double readAmf0Number(ParsableBytes parsableByteArray) {
        // The 8 bytes are read as a long and their bits reinterpreted as a double.
        return Double.longBitsToDouble(parsableByteArray.readLong());
    }

    /**
     * A 4-byte count, then that many typed values; dropped nulls can leave the list shorter than
     * count. AMF_TYPE_NUMBER and AMF_TYPE_BOOLEAN serve here only as 0 and 1.
     */
    private static ArrayList readAmf0StrictArray(ParsableBytes parsableByteArray) {
        int count = parsableByteArray.readUnsignedIntToInt();
        ArrayList arrayList = new ArrayList();
        for (int i = AMF_TYPE_NUMBER; i < count; i += AMF_TYPE_BOOLEAN) {
            Serializable nextObj = readAmf0Value(parsableByteArray.readUnsignedByte(), parsableByteArray);
            if (nextObj != null) {
                arrayList.add(nextObj);
            }
        }
        return arrayList;
    }

    /**
     * Each round reads a key and then a type byte; the end marker's type ends the loop, so the key
     * read just before it is discarded.
     */
    private static HashMap<String, Object> readAmf0Object(ParsableBytes parsableByteArray) {
        HashMap<String, Object> hashMap = new HashMap();
        while (true) {
            String key = readAmf0String(parsableByteArray);
            int valueType = parsableByteArray.readUnsignedByte();
            if (valueType != AMF_TYPE_END_MARKER) {
                Serializable value = readAmf0Value(valueType, parsableByteArray);
                if (value != null) {
                    hashMap.put(key, value);
                }
            } else {
                return hashMap;
            }
        }
    }

    /**
     * Unlike an object, the entry count bounds the loop, so no end marker is consumed.
     */
    public static HashMap<String, Object> readEcmaArray(ParsableBytes parsableByteArray) {
        int count = parsableByteArray.readUnsignedIntToInt();
        HashMap<String, Object> hashMap = new HashMap();
        for (int i = AMF_TYPE_NUMBER; i < count; i += AMF_TYPE_BOOLEAN) {
            String key = readAmf0String(parsableByteArray);
            Serializable value = readAmf0Value(parsableByteArray.readUnsignedByte(), parsableByteArray);
            if (value != null) {
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }

    /**
     * Returns false on every path; FlvExtractor ignores the result and reads durationUs and the
     * keyframe arrays.
     */
    public final boolean parseMetadata(long timeUs, ParsableBytes parsableByteArray) {
        if (parsableByteArray.readUnsignedByte() != AMF_TYPE_STRING) {
            return false;
        }
        if (!NAME_METADATA.equals(readAmf0String(parsableByteArray))) {
            return false;
        }
        if (parsableByteArray.readUnsignedByte() != AMF_TYPE_ECMA_ARRAY) {
            return false;
        }
        HashMap readEcmaArray = readEcmaArray(parsableByteArray);
        Object obj = readEcmaArray.get(KEY_DURATION);
        if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            // Duration is in seconds: 12.5 becomes 12,500,000 microseconds, and zero or negative
            // keeps the sentinel.
            if (doubleValue > 0.0d) {
                this.durationUs = (long) (1000000.0d * doubleValue);
            }
        }
        obj = readEcmaArray.get(KEY_KEY_FRAMES);
        if (obj instanceof Map) {
            Map map = (Map) obj;
            obj = map.get(KEY_FILE_POSITIONS);
            Object obj2 = map.get(KEY_TIMES);
            if ((obj instanceof List) && (obj2 instanceof List)) {
                List list = (List) obj;
                List list2 = (List) obj2;
                // The times list sets the length, so filepositions needs at least as many entries.
                int size = list2.size();
                this.keyframeTimesUs = new long[size];
                this.keyframePositions = new long[size];
                int i = AMF_TYPE_NUMBER;
                while (i < size) {
                    obj = list2.get(i);
                    Object obj3 = list.get(i);
                    if ((obj instanceof Double) && (obj3 instanceof Double)) {
                        // Example: time 2.0 gives 2,000,000 microseconds and position 1234.0 gives
                        // 1234.
                        this.keyframeTimesUs[i] = (long) (((Double) obj).doubleValue() * 1000000.0d);
                        this.keyframePositions[i] = ((Double) obj3).longValue();
                        i += AMF_TYPE_BOOLEAN;
                    } else {
                        this.keyframeTimesUs = new long[AMF_TYPE_NUMBER];
                        this.keyframePositions = new long[AMF_TYPE_NUMBER];
                        return false;
                    }
                }
            }
        }
        return false;
    }
}
