/*
 * Serves two roles chosen by the call made. As a payment listener, kind 0 tells each player
 * listener that a load started and any other kind that a load completed. As an Observer, run
 * writes a string set into a preferences editor: owner holds the set, values the editor and key
 * the preference key. When k_2.f() reports ENABLED each string is encoded with mode 1 before it is
 * stored, which StringSetLoader decodes with the same mode; otherwise the set is stored as given.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.Feature;
import com.instabug.library.k_2;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import encoding.StringEncoder;

import observers.PaymentObserver;

import runnables.Observer;


import storage.PreferencesEditor;

public final class PreferenceSaver implements PaymentObserver.PaymentListener, Observer {
    public final int kind;
    public final Object key;
    public final Object owner;
    public final Object values;

    public PreferenceSaver(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.owner = obj;
        this.values = obj2;
        this.key = obj3;
    }

    @Override // observers.PaymentObserver.PaymentListener
    public final void invoke(Object value) {
        switch ( this.kind) {
            case 0:
                ((PlayerEventListener) value).onLoadStarted();
                return;
            default:
                ((PlayerEventListener) value).onLoadCompleted();
                return;
        }
    }

    @Override // runnables.Observer
    public final Object run() {
        Set set = (Set) this.owner;
        PreferencesEditor target = (PreferencesEditor) this.values;
        String str = (String) this.key;
        Intrinsics.checkNotNullParameter(target, "this$0");
        k_2.j().getClass();
        if (k_2.f() == Feature.State.ENABLED) {
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            // In this path a null set is stored as an empty set, and a string the encoder returns
            // null for is stored as it was; LinkedHashSet keeps the set's iteration order.
            if (set != null) {
                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    String nonEncodedString = (String) iterator.next();
                    String encoded = StringEncoder.encode(1, nonEncodedString);
                    if (encoded != null) {
                        linkedHashSet.add(encoded);
                    } else {
                        linkedHashSet.add(nonEncodedString);
                    }
                }
            }
            target.editor.putStringSet(str, linkedHashSet);
        } else {
            // Here the set, null included, goes to the editor unchanged.
            target.editor.putStringSet(str, set);
        }
        // Returns the editor so calls can be chained; this method commits nothing.
        return target;
    }
}
