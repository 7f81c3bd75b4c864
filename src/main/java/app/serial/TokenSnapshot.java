/*
 * Keeps a fixed copy of a stream context's parent, current name and current value, plus a
 * location, so the context can be held after its source moves on. The getters read these copied
 * fields rather than the source, and the value can be replaced later through setCurrentValue.
 */
package app.serial;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.io.ContentReference;

import json.core.StreamContext;

import parser.ParserState;

public final class TokenSnapshot
        extends StreamContext
{
    public final StreamContext parent;

    public String text;

    public Object value;

    public final JsonLocation location;

    /*
    /**********************************************************
    /* Construction
    /**********************************************************
     */

    public TokenSnapshot(StreamContext src, JsonLocation srcLocation) {
        super(src);
        parent = src.getParent();
        text = src.getCurrentName();
        value = src.getCurrentValue();
        location = srcLocation;
    }
    
    /**
     * When the source is a ParserState, the location keeps its line and column but marks the byte
     * and char offsets as unknown (-1) against ContentReference.b; any other source gets
     * JsonLocation.b.
     */
    public TokenSnapshot(StreamContext src) {
        super(src);
        ContentReference srcRef = ContentReference.b;
        parent = src.getParent();
        text = src.getCurrentName();
        value = src.getCurrentValue();
        if (src instanceof ParserState) {
            ParserState ctxt = (ParserState) src;
            location = new JsonLocation(srcRef, -1L, -1L, ctxt.lineNumber, ctxt.columnNumber);
        } else {
            location = JsonLocation.b;
        }
    }
    
    /**
     * Root snapshot: no parent, index 0, with text and value left null.
     */
    public TokenSnapshot() {
        super(0);
        parent = null;
        location = JsonLocation.b;
    }
    
    /**
     * Child of another snapshot at the given index. It reuses the parent's location and starts
     * with null text and value.
     */
    public TokenSnapshot(TokenSnapshot parent, int index) {
        super(index);
        this.parent = parent;
        location = parent.location;
    }
    
    /*
    /**********************************************************
    /* Simple overrides
    /**********************************************************
     */
    
    @Override public String getCurrentName() { return text; }

    @Override
    public Object getCurrentValue() {
        return value;
    }
    
    @Override
    public void setCurrentValue(Object v) {
        value = v;
    }
    
    @Override public StreamContext getParent() { return parent; }
}
