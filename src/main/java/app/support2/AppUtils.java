/*
 * Gathers unrelated static helpers: lookup of the google_app_id string resource, and builders for
 * JSON encoding and decoding exceptions that share abbreviateInput to quote a window of the
 * offending input. It also reads and writes the user table through the shared SqlDatabase, copies
 * bytes between ByteBuffers and buffer chunks, recolors a TextInputLayout by reflection, and
 * completes or prints coroutines. findUserByUuid reads and updateUser writes the session_count and
 * last_seen columns of the same user row, keyed by uuid. The only static state is an empty
 * serializer array.
 */
package app.support2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.p_2;

import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;
import com.instabug.library.d_2;
import com.ionspin.kotlin.bignum.integer.BigInteger;

import app.support.AppLog;

import app.callevan.internal.NdkUtils;

import app.util3.GeneralUtils;

import app.color.ColorHelper;

import app.coroutines.CoroutineJob;

import dagger.MembersInjector;

import app.actions.ActionArgs;

import app.users.CourseRowMapper;

import logging.Logger2;

import app.hex.HexDigits;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.JsonDecodingException;
import kotlinx.serialization.json.internal.JsonEncodingException;

import app.database.DatabaseManager;
import app.database.SqlDatabase;

import app.blocks.Block;

import app.buffers.AudioTrackHolder;
import app.buffers.DataInteractor;
import app.buffers.DrawerBinding;
import app.buffers.InsufficientBytes;

import app.chunks.BufferChunk;

import app.packages.PackageResolver;

import ze.l_2;

import app.results.FailedResult;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public final class AppUtils implements MembersInjector {

    /**
     * Looks up a string resource named google_app_id in the package given by googleAppId, or in
     * PackageResolver.resolve(context) when googleAppId is null or empty; returns null when
     * getIdentifier gives 0 or getString throws NotFoundException.
     */
    public static String getGoogleAppId(Context context, String googleAppId) {
        l_2.i(context);
        Resources resources = context.getResources();
        int appIdResId = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(googleAppId) ? PackageResolver.resolve(context) : googleAppId);
        if (appIdResId != 0) {
            try {
                return resources.getString(appIdResId);
            } catch (Resources.NotFoundException e) {
            }
        }
        return null;
    }

    /**
     * Builds the encoding error for NaN or infinity and quotes the output so far; passing -1 to
     * abbreviateInput selects only the last 60 characters once the output reaches 200 characters.
     */
    public static final JsonEncodingException nonFiniteValueException(Number value, String output) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new JsonEncodingException("Unexpected special floating-point value " + value + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + abbreviateInput(-1, output));
    }

    /**
     * Reports a map key whose descriptor kind is neither primitive nor enum, and includes that
     * kind in the message.
     */
    public static final JsonEncodingException invalidMapKeyException(SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "keyDescriptor");
        StringBuilder sb = new StringBuilder("Value of type '");
        sb.append(serialDescriptor.h());
        sb.append("' can't be used in JSON as a key in the map. ");
        sb.append("It should have either primitive or enum kind, ");
        sb.append("but its kind is '");
        sb.append(serialDescriptor.getKind());
        sb.append("'.\n");
        sb.append("Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
        return new JsonEncodingException(sb.toString());
    }

    /**
     * A negative position leaves the message as given; otherwise it gets a prefix, e.g. position
     * 12 and message "x" give "Unexpected JSON token at offset 12: x".
     */
    public static final JsonDecodingException unexpectedTokenException(int position, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (position >= 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("Unexpected JSON token at offset ");
            sb.append(position);
            sb.append(": ");
            sb.append(message);
            message = sb.toString();
        }
        return new JsonDecodingException(message);
    }

    /**
     * Appends a window of the input around offset i, then lets unexpectedTokenException add the
     * offset prefix when i is not negative.
     */
    public static final JsonDecodingException jsonDecodingException(String message, CharSequence charSequence, int i) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(charSequence, "input");
        return unexpectedTokenException(i, message + "\nJSON input: " + abbreviateInput(i, charSequence));
    }

    /**
     * Returns null when the cursor is null, when no row matches or when reading a column throws;
     * the finally block closes the cursor on every path, including the early return of a found
     * user.
     */
    public static CourseRowMapper findUserByUuid(String uuid) {
        AppLog.debug("retrieve ");
        SqlDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor cur = db.query("user", null, "uuid =?", new String[]{uuid});
        if (cur != null) {
            try {
                if (cur.moveToFirst()) {
                    int sessionCount = cur.getInt(cur.getColumnIndex("session_count"));
                    long lastSeen = cur.getLong(cur.getColumnIndex("last_seen"));

                    return new CourseRowMapper(uuid, sessionCount, lastSeen);
                }
            } catch (Exception e) {
                AppLog.error(e.getMessage());
                Logger2.error("Error while retrieving user", e);
            } finally {
                cur.close();
                // an empty synchronized block waits until no other thread holds the database
                synchronized (db) {
                }
            }
        } else {
            synchronized (db) {
            }
        }

        return null;
    }

    /**
     * Resumes the continuation with a failed Result that wraps the exception, then rethrows the
     * same exception unchecked, so this call never returns normally.
     */
    public static final void resumeWithException(Throwable exception, jx.c_2 continuation) {
        int i = Result.a;
        continuation.resumeWith(GeneralUtils.failure(exception));
        throw sneakyThrow(exception);
    }

    /**
     * Compares byteCount bytes of a starting at aOffset with b starting at bOffset. A byteCount of
     * 0 returns true, and an out-of-range offset raises ArrayIndexOutOfBoundsException instead of
     * returning false. For example, a={1,2,3}, b={9,2,3}, both offsets 1 and count 2 compare 2
     * with 2 and 3 with 3, and return true.
     */
    public static final boolean regionMatches(byte[] a, int aOffset, int bOffset, int byteCount, byte[] b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        int i = 0;
        while (i < byteCount) {
            int next = i + 1;
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
            i = next;
        }
        return true;
    }

    /**
     * Sets private TextInputLayout fields by name: the focused label color becomes a single-state
     * ColorStateList of color, and updateLabelState(true) redraws the label. A null view does
     * nothing, and any reflection failure is printed and ends the method.
     */
    public static void setErrorTextColor(TextInputLayout view, int color) {
        if (view != null) {
            try {
                Field field = view.getClass().getDeclaredField("mFocusedTextColor");
                field.setAccessible(true);
                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{color});
                field.set(view, colorStateList);
                Method method = view.getClass().getDeclaredMethod("updateLabelState", Boolean.TYPE);
                method.setAccessible(true);
                method.invoke(view, true);
                // When this static context is null, the error-view recolor below is skipped, but
                // the label color change above has already been applied.
                Context context = d_2.c;
                if (context == null) {
                    return;
                }
                int focusColor = ColorHelper.getColor(context, R.color.ib_fr_add_comment_error);

                try {
                    // The error TextView's current text color is overwritten directly with the
                    // error color resource; a failure here is caught on its own, so the label
                    // change above is kept.
                    Field errorViewField = TextInputLayout.class.getDeclaredField("mErrorView");
                    errorViewField.setAccessible(true);
                    TextView mErrorView = (TextView) errorViewField.get(view);
                    Field textColorField = TextView.class.getDeclaredField("mCurTextColor");
                    textColorField.setAccessible(true);
                    textColorField.set(mErrorView, focusColor);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Because the method is synchronized on the class, concurrent updateUser calls run one at a
     * time. The update runs inside a transaction that is marked successful only if update returns
     * without throwing, and endTransaction is always reached in finally.
     */
    public synchronized static void updateUser(CourseRowMapper user) {
        AppLog.debug("update ");

        SqlDatabase db = DatabaseManager.getInstance().getDatabase();

        String[] selectionArgs = new String[]{user.uuid};
        db.beginTransaction();


        try {
            ContentValues values = new ContentValues();
            values.put("session_count", user.sessionCount);
            values.put("last_seen", user.lastSeen);

            db.update("user", values, "uuid = ?", selectionArgs);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLog.error(e.getMessage());
            Logger2.error("Error while updating user", e);
        } finally {
            db.endTransaction();
            // an empty synchronized block waits until no other thread holds the database
            synchronized (db) {
            }
        }
    }

    /**
     * Rejects a range unless 0 <= offset <= size and byteCount <= size - offset. OR-ing offset and
     * byteCount sets the sign bit if either is negative, and comparing size - offset avoids the
     * overflow that offset + byteCount could reach. E.g. size 10, offset 4 and byteCount 7 fail
     * because 10 - 4 = 6 < 7.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(p_2.h("size=", size, " offset=").append(offset).append(" byteCount=").append(byteCount).toString());
        }
    }

    /**
     * Copies destination.remaining() bytes from absolute index offset of source into destination
     * at its position, and advances only destination. Writable array-backed buffers take the
     * System.arraycopy path, with arrayOffset added so sliced buffers map to the right backing
     * index. Any other buffer goes through a duplicate of source windowed to [offset, offset +
     * count), which leaves source's own position and limit untouched.
     */
    public static final void copyTo(ByteBuffer source, ByteBuffer destination, int offset) {
        Intrinsics.checkNotNullParameter(source, "$this$copyTo");
        int count = destination.remaining();
        if (!source.hasArray() || source.isReadOnly() || !destination.hasArray() || destination.isReadOnly()) {
            ByteBuffer intBuffer = source.duplicate();
            intBuffer.limit(count + offset);
            intBuffer.position(offset);
            destination.put(intBuffer);
            return;
        }
        int writePosition = destination.position();
        System.arraycopy(
            source.array(), source.arrayOffset() + offset,
            destination.array(), destination.arrayOffset() + writePosition,
            count
        );
        destination.position(writePosition + count);
    }

    /**
     * Hex form of System.identityHashCode, which ignores any overridden hashCode.
     */
    public static final String identityHashHex(Object any) {
        return Integer.toHexString(System.identityHashCode(any));
    }

    /**
     * Returns inputs shorter than 200 characters whole. For i == -1 it returns the last 60
     * characters followed by "....."; otherwise it returns the span from i - 30 to i + 30, clamped
     * to the input, with "....." on each side that was cut. E.g. length 500 and i 100 give "....."
     * + chars 70..129 + ".....".
     */
    public static final CharSequence abbreviateInput(int i, CharSequence input) {
        String prefix;
        if (input.length() < 200) {
            return input;
        }
        String suffix = "";
        String ellipsis = ".....";
        if (i == -1) {
            int length = input.length() - 60;
            if (length <= 0) {
                return input;
            }
            return Intrinsics.stringPlus(input.subSequence(length, input.length()).toString(), ellipsis);
        }
        int start = i - 30;
        int end = i + 30;
        if (start <= 0) {
            prefix = suffix;
        } else {
            prefix = ellipsis;
        }
        if (end < input.length()) {
            suffix = ellipsis;
        }
        StringBuilder sb = new StringBuilder().append(prefix);
        int from = start < 0 ? 0 : start;
        if (end > input.length()) {
            end = input.length();
        }
        sb.append(input.subSequence(from, end).toString());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Copies length bytes from the readable region of source, which starts at head.start in its
     * memory, into destination, then consumes them from source. If fewer than length bytes lie
     * between head.start and head.end, the method ends in an exception before anything is copied.
     */
    public static final void readFully(DataInteractor source, ByteBuffer destination, int length) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        ByteBuffer memory = source.memory;
        DrawerBinding head = source.head;
        int start = head.start;
        boolean hasEnough = true;
        if (head.end - start < length) {
            hasEnough = false;
        }

        if (!hasEnough) {
            new InsufficientBytes("buffer content", length).throwError();
            throw null;
        }

        int limit = destination.limit();
        try {
            // Temporarily narrowing destination's limit makes copyTo, which copies
            // destination.remaining() bytes, move exactly length bytes; the original limit is
            // restored in finally even if copying throws.
            destination.limit(destination.position() + length);
            copyTo(memory, destination, start);
        } finally {
            destination.limit(limit);
        }
        ActionArgs completed = ActionArgs.instance;
        source.consume(length);
    }

    /**
     * The limit is startIndex + endIndex, so endIndex acts as the slice length. E.g. startIndex 4
     * and endIndex 3 give a 3-byte view of bytes 4..6 that shares content with source, and
     * source's own position and limit stay as they were.
     */
    public static final ByteBuffer sliceBuffer(ByteBuffer source, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        ByteBuffer buffer = source.duplicate();
        Intrinsics.checkNotNullExpressionValue(buffer, "");
        buffer.position(startIndex);
        buffer.limit(startIndex + endIndex);
        ByteBuffer slice = buffer.slice();
        Intrinsics.checkNotNullExpressionValue(slice, "");
        return slice;
    }

    /**
     * Invokes block directly with receiver and coroutine, and turns any throwable into a
     * FailedResult. A COROUTINE_SUSPENDED result is passed through. Otherwise completeState
     * decides: waiting for children also reports suspended, a FailedResult state rethrows its
     * cause unchecked, and any other state is unwrapped and returned.
     */
    public static final Object runCoroutineUnintercepted(CoroutineJob coroutine, CoroutineJob receiver, Block block) {
        Object result;
        try {
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(2, block);
            result = block.invoke(receiver, coroutine);
        } catch (Throwable e) {
            result = new FailedResult(e, false);
        }
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != suspended) {
            Object state = coroutine.completeState(result);
            if (state == NdkUtils.COMPLETING_WAITING_CHILDREN) {
                return suspended;
            }
            if (state instanceof FailedResult) {
                throw sneakyThrow(((FailedResult) state).cause);
            }
            return NdkUtils.unwrapValue(state);
        }
        return suspended;
    }

    public static final tb.b_2 textChanges(EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        return new tb.b_2(editText);
    }

    public static final void throwNonFiniteError(jy.a_2 lexer, Number value) {
        Intrinsics.checkNotNullParameter(lexer, "<this>");
        Intrinsics.checkNotNullParameter(value, "result");
        String message = "Unexpected special floating-point value " + value + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'";
        lexer.n(lexer.a, message);
        throw null;
    }

    /**
     * Each call builds a new BigInteger with value 10 rather than reusing a constant.
     */
    public static final BigInteger bigIntegerTen() {
        BigInteger.c.getClass();
        return new BigInteger(10);
    }

    /**
     * Continuations of type cy.f_2 use their own toString. Others get toString plus "@" and the
     * hex identity hash; if that toString throws, the failure is caught and the class name is used
     * in its place.
     */
    public static final String continuationToString(jx.c_2 continuation) {
        Object fail;
        if (continuation instanceof cy.f_2) {
            return continuation.toString();
        }
        try {
            int i = Result.a;
            fail = continuation + "@" + identityHashHex(continuation);
        } catch (Throwable e) {
            int i = Result.a;
            fail = GeneralUtils.failure(e);
        }
        if (Result.a(fail) != null) {
            fail = continuation.getClass().getName() + "@" + identityHashHex(continuation);
        }
        return (String) fail;
    }

    /**
     * Splits the byte into its high and low nibbles; masking with 15 after the shift drops the
     * sign extension of negative bytes, so (byte) -1 picks digits[15] twice.
     */
    public static final String byteToHex(byte b) {
        char[] array = new char[2];
        char[] digits = HexDigits.chars;
        array[0] = digits[(b >> 4) & 15];
        array[1] = digits[b & 15];
        return new String(array);
    }

    /**
     * Gives the same text as nonFiniteValueException with the key named, but returns it as a
     * string rather than an exception.
     */
    public static final String nonFiniteKeyException(Number value, String key, String output) {
        return "Unexpected special floating-point value " + value + " with key " + key + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + abbreviateInput(-1, output);
    }

    /**
     * Fills chunks of output from src. Each pass copies the smaller of what is left and the free
     * space between the chunk's end and limit, then asks iy.h_2.h for another chunk, passing the
     * current one. The last chunk goes to iy.h_2.c in finally, even when copying throws. A length
     * of 0 still requests one chunk and copies nothing.
     */
    public static final void writeFully(AudioTrackHolder output, DataInteractor src, int length) {
        Intrinsics.checkNotNullParameter(output, "<this>");
        Intrinsics.checkNotNullParameter(src, "src");
        BufferChunk tail = iy.h_2.h(output, 1, null);

        int remaining = length;
        try {
            while (true) {
                DrawerBinding bounds = tail.head;
                int minSize = Math.min(remaining, bounds.limit - bounds.end);
                GeneralUtils.copyFromSource(tail, src, minSize);
                remaining -= minSize;
                if (remaining <= 0) {
                    return;
                }
                tail = iy.h_2.h(output, 1, tail);
            }
        } finally {
            iy.h_2.c(output, tail);
        }
    }

    /**
     * Writes every readable byte of src, which is the span from head.start to head.end.
     */
    public static void writeAll(AudioTrackHolder output, DataInteractor src) {
        DrawerBinding head = src.head;
        writeFully(output, src, head.end - head.start);
    }

    /**
     * Returns the target entry at the first index whose source entry equals key, where null
     * matches null. Only indices present in both arrays are searched, and no match gives null.
     * E.g. key "b" with source {a,b,b} and target {1,2} returns "2".
     */
    public static String findMappedValue(String key, String[] sourceArray, String[] targetArray) {
        int length = Math.min(sourceArray.length, targetArray.length);

        for (int i = 0; i < length; i++) {
            String curKey = sourceArray[i];

            if ((key == null && curKey == null) || (key != null && key.equals(curKey))) {
                return targetArray[i];
            }
        }
        return null;
    }

    /**
     * Reference-equal values, including two nulls, are equal, and a null s1 against a non-null s2
     * is not; otherwise String.equals decides, so a non-String s2 is never equal.
     */
    public static boolean equalsNullSafe(String s1, Object s2) {
        if (s1 == s2) {
            return true;
        }
        if (s1 == null) {
            return false;
        }

        return s1.equals(s2);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Zero-length array kept in one static field, so the same empty instance can be reused.
     */
    public static final KSerializer[] EMPTY_SERIALIZERS = new KSerializer[0];
}
