/*
 * Wraps a throwing supplier so callers always get a value or a fallback. A null result and an
 * exception both yield defaultValue, and exceptions are passed to the logger.
 */
package util2;

import logging.DefaultErrorLogger;
import logging.ErrorLogger;
import app.function.ThrowingSupplier;

public final class SafeFetcher {
    public ErrorLogger logger = new DefaultErrorLogger();

    public final <T> T fetchOrDefault(ThrowingSupplier<T> throwingSupplier, T defaultValue) {
        try {
            T value = throwingSupplier.get();
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            this.logger.log(e);
            return defaultValue;
        }
    }
}
