/*
 * A grab bag of static helpers that share no state. They cover hiding the soft keyboard,
 * null-tolerant equality, copying an atomic array, finding a plugin prompt option by id, joining
 * strings with colons, validating a JSON configuration builder, and copying bytes between buffers.
 * Also included are an okio-style segment lookup, unwrapping kotlin Result failures, calling a
 * named function in a scope, and rethrowing checked exceptions unchecked. Only the plugin lookup
 * takes a lock.
 */
package app.util3;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.i0_2;

import app.plugin.PromptPlugin;
import app.resources.ResourceComponent;
import app.support.AppLog;

import com.instabug.library.core.plugin.PluginPromptOption;

import cy.o_2;

import dagger.MembersInjector;

import fx.r_2;

import io.ktor.utils.io.core.InsufficientSpaceException;

import iy.c_2;
import iy.e_2;
import iy.j_2;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Result;

import mf.a5_2;
import mf.p_2;
import mf.t_2;

import okio.SegmentedByteString;

import app.databinding.q0_2;

import px.l_2;

import rv.g_2;
import rv.i_2;
import rv.k_2;
import rv.m_2;

public final class GeneralUtils implements MembersInjector, ResourceComponent {
    public static final o_2 conditionFalse = new o_2("CONDITION_FALSE");

    public static cy.b_2 sharedRef;

    /**
     * The Resources argument is ignored and nothing is stored.
     */
    public GeneralUtils(Resources resources) {
    }

    public static void hideKeyboard(FragmentActivity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            View view = activity.getCurrentFocus();
            // When nothing has focus, a fresh View stands in so that a window token can still be
            // requested; a view that was never attached has no window token.
            if (view == null) {
                view = new View(activity);
            }

            imm.hideSoftInputFromWindow(
                    view.getWindowToken(),
                    0
            );
        }
    }

    /**
     * True when both references are the same object, including both null. False when only the
     * first is null. Otherwise the result comes from the first object's equals.
     */
    public static boolean safeEquals(Object o1, Object o2) {
        if (o1 == o2) {
            return true;
        } else if (o1 == null) {
            return false;
        }
        return o1.equals(o2);
    }

    /**
     * Array.newInstance builds a typed array of the given class, so an element that is not
     * assignable to that type raises ArrayStoreException. A null input yields null, and a
     * zero-length input yields an empty typed array.
     */
    public static Object[] toObjectArray(AtomicReferenceArray arr, Class type) {
        if (arr == null) return null;
        Object[] array = (Object[]) Array.newInstance(type, arr.length());
        for (int i = 0; i < arr.length(); i++) {
            array[i] = arr.get(i);
        }
        return array;
    }

    public static PluginPromptOption findPluginOption(int optionId, boolean isBugReport) {
        ArrayList<PluginPromptOption> options;
        // Options are collected and sorted while holding the plugin registry's monitor, so plugins
        // cannot change mid-iteration; the id search runs after the lock is released.
        synchronized (com.instabug.library.core.plugin.a_2.a) {
            options = new ArrayList<>();
            // If the registry check fails, the list stays empty and the method returns null.
            if (com.instabug.library.core.plugin.a_2.d("getPluginOptions()")) {
                for (PromptPlugin plugin : (ArrayList<PromptPlugin>) com.instabug.library.core.plugin.a_2.b) {
                    AppLog.verbose("plugin: " + plugin.toString());
                    ArrayList<PluginPromptOption> pluginOptions = plugin.getPluginOptions(isBugReport);
                    if (pluginOptions != null) {
                        options.addAll(pluginOptions);
                    }
                }
                Collections.sort(options, new PluginPromptOption.a_2());
            }
        }
        // The first option in sorted order whose id matches wins; duplicate ids after it are never
        // seen.
        for (PluginPromptOption option : options) {
            if (option.e() == optionId)
                return option;
        }
        return null;
    }

    /**
     * The capacity is sized to the exact output length. A null first argument throws
     * NullPointerException, while null second or third values are written as "null". For example,
     * ("a", "b", "c") sizes the buffer to 1+1+1+1+1 = 5 and returns "a:b:c".
     */
    public static String joinWithColons(String first, String second, String third) {
        StringBuilder sb = new StringBuilder(first.length() + String.valueOf(second).length() + 1 + String.valueOf(third).length() + 1);
        sb.append(first);
        sb.append(":");
        sb.append(second);
        sb.append(":");
        sb.append(third);
        return sb.toString();
    }

    /**
     * For example, ("key", "v") yields "key:v" with capacity 3+1+1 = 5. A null second value
     * becomes "null", and a null first value throws.
     */
    public static String concatWithColon(String first, String second) {
        String valueOf = String.valueOf(second);
        StringBuilder sb = new StringBuilder(first.length() + 1 + valueOf.length());
        sb.append(first);
        sb.append(":");
        sb.append(second);
        return sb.toString();
    }

    /**
     * Starts the builder from the iy.a_2.d defaults, lets the caller's action mutate it, then
     * validates it before freezing its fields into a configuration. Any rule violation throws
     * IllegalArgumentException instead of returning a partly valid object.
     */
    public static j_2 buildJsonFromConfig(l_2 builderAction) {
        iy.a_2.a_3 from = iy.a_2.d;
        c_2 builder = new c_2(from);
        builderAction.invoke(builder);
        // With builder.i set, builder.j must still be the "type" default.
        if (builder.i && !qx.l_2.a(builder.j, "type")) {
            throw new IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified");
        }
        // While builder.f is off, builder.g must stay the four-space default. Once builder.f is
        // on, a custom value is accepted only if it contains nothing but spaces, tabs, carriage
        // returns and newlines. For example, "\t" passes, but "--" fails.
        if (!builder.f) {
            if (!qx.l_2.a(builder.g, "    ")) {
                throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
            }
        } else if (!qx.l_2.a(builder.g, "    ")) {
            String indent = builder.g;
            boolean allWhitespace = true;
            for (int index = 0; index < indent.length(); index++) {
                char ch = indent.charAt(index);
                if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                    allWhitespace = false;
                    break;
                }
            }
            if (!allWhitespace) {
                String message = qx.l_2.k(builder.g,
                        "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ");
                throw new IllegalArgumentException(message);
            }
        }
        e_2 configuration = new e_2(builder.a, builder.c, builder.d, builder.e, builder.f, builder.b, builder.g,
                builder.h, builder.i, builder.j, builder.k, builder.l);
        return new j_2(configuration, builder.m);
    }

    public static final Result.Failure createFailure(Throwable exception) {
        return new Result.Failure(exception);
    }

    /**
     * Copies exactly length bytes from the buffer's current read position into destination
     * starting at offset. The readable count is the difference between state.c and state.b, and
     * any shortfall goes to the error path before anything is copied.
     */
    public static final void readFully(sv.b_2 buffer, byte[] destination, int offset, int length) {
        ByteBuffer memory = buffer.a;
        m_2 state = buffer.b;
        int readPosition = state.b;
        if (state.c - readPosition < length) {
            new i_2("byte array", length).a();
            throw null;
        }
        // An array-backed, writable buffer is copied directly, honouring arrayOffset. Otherwise a
        // duplicate is read, so the original buffer's own position is left unchanged.
        if (memory.hasArray() && !memory.isReadOnly()) {
            System.arraycopy(memory.array(), memory.arrayOffset() + readPosition, destination, offset, length);
        } else {
            ByteBuffer source = memory.duplicate();
            source.position(readPosition);
            source.get(destination, offset, length);
        }
        r_2 unit = r_2.a;
        buffer.d(length);
    }

    // binary search over the directory for the segment holding the given byte position
    public static final int segment(SegmentedByteString byteString, int pos) {
        // Only the first e.length entries of the directory are searched for pos + 1. Note that low
        // + high >>> 1 parses as (low + high) >>> 1. With entries [3, 7, 10] and pos 4, the key 5
        // is missed with low = 1, so result = -2 and ~(-2) = 1. With pos 2, the key 3 matches
        // index 0 directly.
        int[] directory = byteString.f;
        int key = pos + 1;
        int low = 0;
        int high = byteString.e.length - 1;
        int result;
        while (true) {
            if (low <= high) {
                int mid = low + high >>> 1;
                int value = directory[mid];
                if (value < key) {
                    low = mid + 1;
                    continue;
                }
                if (value > key) {
                    high = mid - 1;
                    continue;
                }
                result = mid;
            } else {
                result = -low - 1;
            }
            // On a miss, ~(-low - 1) equals low, the insertion point, so both outcomes yield a
            // non-negative segment index.
            return result < 0 ? ~result : result;
        }
    }

    /**
     * Values that are not Result.Failure, including null, pass through silently; a failure
     * rethrows its stored exception unchanged, even a checked one.
     */
    public static final void throwOnFailure(Object result) {
        if (result instanceof Result.Failure) {
            throw rethrow(((Result.Failure) result).exception);
        }
    }

    /**
     * When state is a cy.m_2 with a non-null a, that inner value is returned. In every other case
     * state itself is cast to cy.i_2.
     */
    public static final cy.i_2 unboxState(Object state) {
        cy.m_2 incomplete = state instanceof cy.m_2 ? (cy.m_2) state : null;
        cy.i_2 inner = incomplete != null ? incomplete.a : null;
        return inner == null ? (cy.i_2) state : inner;
    }

    /**
     * Three checks run before any bytes move: length must be non-negative, at most the source's
     * readable count, and at most the destination's free space, measured as destState.a minus its
     * write position. Then length bytes are copied from the source read position to the
     * destination write position, and length is passed to src.d and destination.b.
     */
    public static final void writeFully(sv.b_2 destination, g_2 src, int length) {
        if (length < 0) {
            new rv.j_2(length);
            String message = qx.l_2.k(length, "length shouldn't be negative: ");
            throw new IllegalArgumentException(message);
        }
        m_2 srcState = src.b;
        int srcWritePosition = srcState.c;
        int srcReadPosition = srcState.b;
        if (length > srcWritePosition - srcReadPosition) {
            new k_2(length, src);
            m_2 state = src.b;
            String message = "length shouldn't be greater than the source read remaining: " + length + " > " + (state.c - state.b);
            throw new IllegalArgumentException(message);
        }
        m_2 destState = destination.b;
        int limit = destState.a;
        int destWritePosition = destState.c;
        int writeRemaining = limit - destWritePosition;
        if (length > writeRemaining) {
            new rv.l_2(length, destination);
            m_2 state = destination.b;
            String message = "length shouldn't be greater than the destination write remaining space: " + length + " > "
                    + (state.a - state.c);
            throw new IllegalArgumentException(message);
        }
        ByteBuffer destMemory = destination.a;
        if (writeRemaining < length) {
            throw rethrow(new InsufficientSpaceException("buffer readable content", length, writeRemaining));
        }
        ov.c_2.a(src.a, destMemory, srcReadPosition, length, destWritePosition);
        src.d(length);
        destination.b(length);
    }

    public static p_2 callFunction(mf.l_2 scope, t_2 call, q0_2 context, ArrayList arguments) {
        // A name present in the scope must hold an mf.j_2 value, which is invoked with the context
        // and the arguments. Any other value there is rejected as not a function.
        if (scope.h(call.a)) {
            p_2 value = scope.a(call.a);
            if (!(value instanceof mf.j_2)) {
                throw new IllegalArgumentException(String.format("%s is not a function", call.a));
            }
            return ((mf.j_2) value).b(context, arguments);
        }
        // The only fallback for an absent name is hasOwnProperty. It checks its argument list,
        // evaluates the first argument through the context and returns p_2.C if the resulting key
        // is in the scope, or p_2.D if it is not.
        if (!"hasOwnProperty".equals(call.a)) {
            throw new IllegalArgumentException(String.format("Object has no function %s", call.a));
        }
        a5_2.h(arguments, 1, "hasOwnProperty");
        if (scope.h(context.b((p_2) arguments.get(0)).g())) {
            return p_2.C;
        }
        return p_2.D;
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        // Because T is inferred as RuntimeException at each call site and the cast is unchecked
        // under erasure, the compiler demands no throws clause. The declared return type lets
        // callers write throw rethrow(...) so control flow still ends there.
        throw (T) exception;
    }

    /**
     * Case-sensitive substring test on the view's fully qualified class name.
     */
    public static boolean isInstabugView(View view) {
        return view.getClass().getName().contains("instabug");
    }

}
