package json.core;

import chars.CharEscapes;

/**
 * Position within a stream of nested arrays and objects.
 */
public abstract class StreamContext {

    protected final static int TYPE_ROOT = 0;
    protected final static int TYPE_ARRAY = 1;
    protected final static int TYPE_OBJECT = 2;

    /**
     * Type of this context; one of {@link #TYPE_ROOT},
     * {@link #TYPE_ARRAY} and {@link #TYPE_OBJECT}.
     */
    public int _type;

    /**
     * Index of the currently processed entry. Starts with -1 to indicate
     * that no entries have been read yet.
     */
    public int _index;

    /*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
     */

    public StreamContext(int type) {
        _type = type;
        // Minus one means no entry yet; toString shows such an array as [0].
        _index = -1;
    }

    /**
     * Copies only type and index; subclasses carry over anything else.
     */
    public StreamContext(StreamContext src) {
        _type = src._type;
        _index = src._index;
    }

    /**
     * Leaves _type at 0, which is TYPE_ROOT, and _index at 0, not -1.
     */
    public StreamContext() { }

    /*
    /**********************************************************
    /* Public API
    /**********************************************************
     */

    public abstract StreamContext getParent();

    /**
     * Current value of this context; none by default.
     */
    public Object getCurrentValue() {
        return null;
    }

    /**
     * Companion setter to go with {@link #getCurrentValue()}; does nothing by default.
     *
     * @param v Current value to use for this context
     */
    public void setCurrentValue(Object v) { }

    /**
     * Name of the current entry, or null if there is none.
     */
    public abstract String getCurrentName();

    /*
    /**********************************************************
    /* Public API, traversal
    /**********************************************************
     */

    /**
     * Convenience method for checking whether current context is array
     * or not
     */
    public final boolean inArray() { return _type == TYPE_ARRAY; }

    public final boolean inObject() { return _type == TYPE_OBJECT; }

    public final boolean inRoot() { return _type == TYPE_ROOT; }

    /**
     * Short description of the type of this context.
     */
    public final String typeDesc()
    {
        switch (_type) {
        case TYPE_ROOT:
            return "root";
        case TYPE_ARRAY:
            return "Array";
        case TYPE_OBJECT:
            return "Object";
        }
        // Reached only if _type holds a value outside the three constants.
        return "?";
    }

    /**
     * Path-like form: "/" for root, "[2]" for array entry 2, {"name"} for an object entry, or {?}
     * when no name is set.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(64);
        switch (_type) {

        case TYPE_ROOT:
            sb.append("/");
            break;

        case TYPE_ARRAY:
            sb.append('[');
            sb.append(_index >= 0 ? _index : 0);
            sb.append(']');
            break;

        // Every type other than root and array is rendered as an object.
        default:
            sb.append('{');
            String currentName = getCurrentName();
            if (currentName != null) {
                sb.append('"');
                int[] escapes = CharEscapes.outputEscapes;
                int escapeCount = escapes.length;
                for (int i = 0, len = currentName.length(); i < len; i++) {
                    char c = currentName.charAt(i);
                    // Characters beyond the escape table are never escaped; a zero entry also
                    // means none.
                    if (c < escapeCount && escapes[c] != 0) {
                        sb.append('\\');
                        int escape = escapes[c];
                        if (escape < 0) {
                            // negative code: write as \\u00XX
                            sb.append('u');
                            sb.append('0');
                            sb.append('0');
                            char[] hex = CharEscapes.hexChars;
                            sb.append(hex[c >> 4]);
                            sb.append(hex[c & 0xf]);
                        } else {
                            // A positive entry is the character that follows the backslash.
                            sb.append((char) escape);
                        }
                    } else {
                        sb.append(c);
                    }
                }
                sb.append('"');
            } else {
                sb.append('?');
            }
            sb.append('}');
        }
        return sb.toString();
    }
}
