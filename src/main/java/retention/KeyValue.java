package retention;

/**
 * A simple key value pair.
 *
 * @param <T> the value type.
 */
@Deprecated
public final class KeyValue<T> {
    /**
     * In the disposal code, key is a column name and value is that column's cell.
     */
    public final String key;
    public final T value;

    public KeyValue(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
