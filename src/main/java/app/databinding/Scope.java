/*
 * Serves as a lexical environment for a script evaluator, and through its other constructors as a
 * plain holder of four values. The (Scope, Invokable) constructor creates the variable and
 * constant maps. lookup, isDefined and assign walk the parent chain, while define writes only to
 * the current scope. apply and evaluateAll hand expressions to the shared Invokable. A Scope built
 * by the view constructor holds a recycler view where the map is expected, so the map-based
 * methods fail with ClassCastException on it.
 */
package app.databinding;

import android.view.ViewStub;

import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import stacktrace.StackTraceSerializer;
import script.ArgList;
import script.Invokable;
import script.ReturnSignal;
import script.Value;

public final class Scope {

    public final Object parent;
    public final Object evaluator;
    public final Object variables;
    public final Object constants;

    /** Holds two values together with a recycler view and a view stub, stored in the four fields in order. */
    public Scope(Object first, Object second, RecyclerViewWithEmptyView recyclerView, ViewStub viewStub) {
        super();
        this.parent = first;
        this.evaluator = second;
        this.variables = recyclerView;
        this.constants = viewStub;
    }

    public Scope(Scope parent, Invokable evaluator) {
        super();
        this.variables = new HashMap();
        this.constants = new HashMap();
        this.parent = parent;
        this.evaluator = evaluator;
    }

    /** Captures the message, class name and processed stack trace of a throwable, and its cause recursively. */
    public Scope(Throwable throwable, StackTraceSerializer stackTraceSerialializer) {
        super();
        this.parent = throwable.getLocalizedMessage();
        this.evaluator = throwable.getClass().getName();
        this.variables = stackTraceSerialializer.serialize(throwable.getStackTrace());
        this.constants = throwable.getCause() == null ? null : new Scope(throwable.getCause(), stackTraceSerialializer);
    }

    /**
     * The new child shares this scope's evaluator and starts with empty maps, so definitions made
     * in it shadow this scope's bindings without altering them.
     */
    public final Scope child() {
        return new Scope(this, (Invokable) this.evaluator);
    }

    public final Value apply(Value args) {
        return ((Invokable) this.evaluator).evaluate(this, args);
    }

    /**
     * Evaluates each argument in the order indices() yields and returns the last result. A
     * ReturnSignal stops the loop early and is returned as is, so callers see it. An empty list
     * yields Value.NIL.
     */
    public final Value evaluateAll(ArgList args) {
        Value result = Value.NIL;
        Iterator i = args.indices();
        while (i.hasNext()) {
            int index = ((Integer) i.next()).intValue();
            result = ((Invokable) this.evaluator).evaluate(this, args.get(index));
            if ((result instanceof ReturnSignal))
                break;
        }
        return result;
    }

    /**
     * Searches this scope first and then each ancestor, so the nearest definition wins. If no
     * scope in the chain has the name, it throws IllegalArgumentException, for example "x is not
     * defined".
     */
    public final Value lookup(String variableName) {
        if (((Map) this.variables).containsKey(variableName))
            return (Value) ((Map) this.variables).get(variableName);
        if (this.parent == null)
            throw new IllegalArgumentException(String.format("%s is not defined", new Object[] { variableName }));
        return ((Scope) this.parent).lookup(variableName);
    }

    /**
     * Writes only to this scope, shadowing any parent binding. A name present in this scope's
     * constants map is silently ignored. A null value removes the local binding, after which
     * lookup falls back to the parents.
     */
    public final void define(String variableName, Value value) {
        if (((Map) this.constants).containsKey(variableName))
            return;
        if (value == null) {
            ((Map) this.variables).remove(variableName);
        } else {
            ((Map) this.variables).put(variableName, (Value) value);
        }
    }

    /**
     * Updates the nearest ancestor that defines the name by recursing through the parent's assign.
     * If this scope has the name, or no ancestor does, the binding is written here, and only the
     * writing scope's constants are checked. Example: if the parent holds x and the child does
     * not, assign("x", v) changes the parent's x, and the child still has no x.
     */
    public final void assign(String variableName, Value value) {
        if (!((Map) this.variables).containsKey(variableName) && this.parent != null
                && ((Scope) this.parent).isDefined(variableName)) {
            ((Scope) this.parent).assign(variableName, value);
        } else {
            if (((Map) this.constants).containsKey(variableName))
                return;
            if (value == null) {
                ((Map) this.variables).remove(variableName);
            } else {
                ((Map) this.variables).put(variableName, (Value) value);
            }
        }
    }

    /**
     * Returns true when any scope in the chain has the name in its variables map; a name that
     * appears only in constants does not count.
     */
    public final boolean isDefined(String variableName) {
        if (((Map) this.variables).containsKey(variableName))
            return true;
        return this.parent == null ? false : ((Scope) this.parent).isDefined(variableName);
    }
};
