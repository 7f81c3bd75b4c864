/*
 * Keeps one context per open array or object during Jackson token filtering, each linked to its
 * parent. createChildArray and createChildObject reset and return the cached next instance instead
 * of allocating, so each level holds at most one child at a time. nextToken first reports a
 * pending START_OBJECT or START_ARRAY, then a pending FIELD_NAME for objects, and otherwise
 * returns null. appendDescriptor builds a path such as /[2]{"name"} by writing the parents first.
 */
package json.filter;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.filter.TokenFilter;

import json.core.StreamContext;

/**
 * Context that tracks the current array or object while tokens are filtered.
 */
public final class FilteredJsonContext
        extends StreamContext
{
    // // // Tree walking state

    public final FilteredJsonContext parent;
    /**
     * Cached child context, reused by the createChild methods for the next nested array or object.
     */
    public FilteredJsonContext next;
    /**
     * Filter in effect at this level; replaced whenever the context is reused.
     */
    public TokenFilter filter;
    /**
     * False until nextToken has returned this level's start token.
     */
    public boolean started;

    // // // Location/state information

    /**
     * Name of the field of which value is to be parsed; only used for
     * OBJECT contexts
     */
    public String name;

    /**
     * When true in an object context, nextToken returns FIELD_NAME once and clears it.
     */
    public boolean expectingFieldName;

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    public FilteredJsonContext(int type, FilteredJsonContext parent, TokenFilter filter, boolean startHandled) {
        this._type = type;
        this.parent = parent;
        this.filter = filter;
        // -1 means no element has been seen yet; advanceIndex makes the first element index 0.
        _index = -1;
        started = startHandled;

        expectingFieldName = false;
    }

    /*
    /**********************************************************************
    /* Abstract method implementations, accessors
    /**********************************************************************
     */

    @Override
    public final Object getCurrentValue() { return null; }

    @Override
    public final void setCurrentValue(Object v) {
    }

    @Override
    public final String getCurrentName() {
        return name;
    }

    @Override
    public final StreamContext getParent() {
        return parent;
    }

    /*
    /**********************************************************************
    /* Extended API
    /**********************************************************************
     */

    /**
     * Appends a path-like description of this context, parents first.
     */
    public final void appendDescriptor(StringBuilder sb)
    {
        if (parent != null) {
            parent.appendDescriptor(sb);
        }
        // In this class type 2 is used for objects and type 1 for arrays; any other type prints as
        // the root "/".
        if (_type == 2) {
            sb.append('{');
            if (name != null) {
                sb.append('"');
                sb.append(name);
                sb.append('"');
            } else {
                // An object with no field name yet prints as {?}.
                sb.append('?');
            }
            sb.append('}');
        } else if (_type == 1) {
            sb.append('[');
            int ix = _index;
            // Before the first element the index is -1, and it is shown as [0].
            if (ix < 0) {
                ix = 0;
            }
            sb.append(ix);
            sb.append(']');
        } else {
            sb.append("/");
        }
    }

    /**
     * Objects leave the index unchanged, while arrays and other types increment it; the filter is
     * returned unchanged in every case.
     */
    public final TokenFilter advanceIndex(TokenFilter f) {
        if (_type == 2) {
            return f;
        }
        ++_index;
        if (_type == 1) {
            return f;
        } else {
            return f;
        }
    }

    public final FilteredJsonContext createChildArray
            (TokenFilter filter, boolean startHandled)
    {
        // Reusing next avoids allocating a context for each nested array; every per-use field is
        // reset, and the parent is still this instance because next was created with this as its
        // parent.
        FilteredJsonContext ctxt = next;
        if (ctxt == null) {
            next = ctxt = new FilteredJsonContext(1, this, filter, startHandled);
        } else {
            ctxt._type = 1;
            ctxt.filter = filter;
            ctxt._index = -1;
            ctxt.name = null;
            ctxt.started = startHandled;
            ctxt.expectingFieldName = false;
        }
        return ctxt;
    }

    /**
     * Works like createChildArray but with type 2; the boolean is stored in started, so passing
     * true means nextToken will not report START_OBJECT.
     */
    public final FilteredJsonContext createChildObject
            (TokenFilter filter, boolean onlyIncludeIfANeedByChildrenIsSet)
    {
        FilteredJsonContext ctxt = next;
        if (ctxt == null) {
            next = ctxt = new FilteredJsonContext(2, this, filter,
                    onlyIncludeIfANeedByChildrenIsSet);
        } else {
            ctxt._type = 2;
            ctxt.filter = filter;
            ctxt._index = -1;
            ctxt.name = null;
            ctxt.started = onlyIncludeIfANeedByChildrenIsSet;
            ctxt.expectingFieldName = false;
        }
        return ctxt;
    }

    /*
    /**********************************************************************
    /* Internal API
    /**********************************************************************
     */

    public final JsonToken nextToken() {
        // The start token is reported once, on the first call.
        if (!started) {
            started = true;
            return (_type == 2)
                    ? JsonToken.START_OBJECT : JsonToken.START_ARRAY;
        }
        if (expectingFieldName && (_type == 2)) {
            expectingFieldName = false;
            return JsonToken.FIELD_NAME;
        }
        // Null means no generated token is pending.
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        appendDescriptor(sb);
        return sb.toString();
    }
}
