/*
 * Immutable value wrapping a single nextRequestWaitMillis long, compared and hashed by that number
 * alone.
 */
package transport.log;

public final class LogResponse extends LogResponseBase {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof LogResponseBase) {
            LogResponseBase other = (LogResponseBase) object;
            // Any LogResponseBase with the same wait value is equal, whatever its concrete class.
            return this.nextRequestWaitMillis == other.getNextRequestWaitMillis();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long waitMillis = this.nextRequestWaitMillis;
        // Folds the long into an int and XORs it with 1000003; a wait of 1000 gives 1000003 ^ 1000
        // = 999851.
        return 1000003 ^ (int)(waitMillis ^ waitMillis >>> 32);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LogResponse{nextRequestWaitMillis=");
        stringBuilder.append(this.nextRequestWaitMillis);
        stringBuilder.append("");
        return stringBuilder.toString();
    }
}
