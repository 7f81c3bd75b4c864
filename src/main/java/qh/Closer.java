/*
 * Closes a stack of resources while keeping the first failure as the primary one. Callers push
 * Closeables at the front of stack, record any exception from their own work in thrown, then call
 * close, which closes them last-in, first-out. Extra failures go to a Suppressor, and SUPPRESSOR
 * is chosen once when the class loads.
 */
package qh;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.logging.Level;

import oh.r_2;

public final class Closer implements Closeable {
    public static final Suppressor SUPPRESSOR;
    /**
     * Set by the caller to the exception its own work raised; while it is non-null, close never
     * throws.
     */
    public Throwable thrown;
    public final ArrayDeque stack = new ArrayDeque(4);
    public final Suppressor suppressor;

    public interface Suppressor {
        void suppress(Closeable closeable, Throwable th, Throwable th2);
    }

    public static final class LoggingSuppressor implements Suppressor {
        public static final LoggingSuppressor INSTANCE = new LoggingSuppressor();

        @Override
        public final void suppress(Closeable closeable, Throwable th, Throwable th2) {
            e_2.a.log(Level.WARNING, String.valueOf(closeable).length() != 0 ? "Suppressing exception thrown when closing ".concat(String.valueOf(closeable)) : new String("Suppressing exception thrown when closing "), th2);
        }
    }

    public static final class ReflectiveSuppressor implements Suppressor {
        public final Method method;

        public ReflectiveSuppressor(Method method) {
            this.method = method;
        }

        @Override
        public final void suppress(Closeable closeable, Throwable th, Throwable th2) {
            // A throwable cannot suppress itself, so that case is skipped.
            if (th == th2) {
                return;
            }
            try {
                this.method.invoke(th, th2);
            } catch (Throwable unused) {
                LoggingSuppressor.INSTANCE.suppress(closeable, th, th2);
            }
        }
    }

    static {
        Suppressor suppressor = null;
        Method method = null;
        try {
            method = Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (Throwable unused) {
        }
        // addSuppressed exists where Java 7 APIs are present; without it, every suppressed failure
        // is only logged.
        if (method != null) {
            suppressor = new ReflectiveSuppressor(method);
        }
        if (suppressor == null) {
            suppressor = LoggingSuppressor.INSTANCE;
        }
        SUPPRESSOR = suppressor;
    }

    public Closer(Suppressor suppressor) {
        suppressor.getClass();
        this.suppressor = suppressor;
    }

    @Override
    public final void close() throws IOException {
        Throwable th = this.thrown;
        while (!this.stack.isEmpty()) {
            Closeable closeable = (Closeable) this.stack.removeFirst();
            try {
                closeable.close();
            } catch (Throwable th2) {
                // The first close failure becomes primary when the caller recorded none. For
                // example, with thrown null and two closes failing, the second is suppressed onto
                // the first, which is then thrown.
                if (th == null) {
                    th = th2;
                } else {
                    this.suppressor.suppress(closeable, th, th2);
                }
            }
        }
        if (this.thrown != null || th == null) {
            return;
        }
        r_2.a(th, IOException.class);
        throw new AssertionError(th);
    }
}
