/*
 * Reads a string set from preferences or, as a payment listener, reports audio format changes. run
 * fetches the set stored under key, falling back to the default set held in values when the key is
 * absent. When k_2.f() reports ENABLED it decodes each entry with mode 1, the reverse of
 * PreferenceSaver's encoding, and otherwise returns the fetched set as it is. invoke calls three
 * format callbacks on each player listener in a fixed order.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.Feature;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import encoding.StringEncoder;

import observers.PaymentObserver;

import runnables.Observer;


import storage.Preferences;

public final class StringSetLoader implements PaymentObserver.PaymentListener, Observer {
    public final Object key;
    public final Object owner;
    public final Object values;

    public StringSetLoader(Object obj, Object obj2, Object obj3) {
        this.owner = obj;
        this.key = obj2;
        this.values = obj3;
    }

    @Override // observers.PaymentObserver.PaymentListener
    public final void invoke(Object value) {
        PlayerEventListener listener = (PlayerEventListener) value;
        listener.onAudioInputFormatChanged();
        // The audio input format callback runs first, then the audio format and decoder input
        // format callbacks.
        listener.onAudioFormatChanged();
        listener.onDecoderInputFormatChanged();
    }

    @Override // runnables.Observer
    public final Object run() {
        Preferences preferences = (Preferences) this.owner;
        String key = (String) this.key;
        Set defValues = (Set) this.values;
        Preferences.Companion companion = Preferences.Companion;
        Intrinsics.checkNotNullParameter(preferences, "this$0");
        // getStringSet returns the default set only when the key is missing.
        Set fetchedSet = preferences.prefs.getStringSet(key, defValues);
        Set transformed;
        com.instabug.library.k_2.j().getClass();
        if (com.instabug.library.k_2.f() == Feature.State.ENABLED) {
            LinkedHashSet finalList = new LinkedHashSet();
            // A null fetch, from a missing key with a null default, yields an empty set here;
            // entries that fail to decode are kept as stored. For example, stored a and b where
            // only b decodes gives a and the decoded b.
            if (fetchedSet != null) {
                Iterator iterator = fetchedSet.iterator();
                while (iterator.hasNext()) {
                    String singleString = (String) iterator.next();
                    String decoded = StringEncoder.decode(1, singleString);
                    if (decoded != null) {
                        finalList.add(decoded);
                    } else {
                        Intrinsics.checkNotNullExpressionValue(singleString, "it");
                        finalList.add(singleString);
                    }
                }
            }
            transformed = finalList;
        } else {
            // With the feature state not ENABLED, the fetched set is returned untouched, null
            // included.
            transformed = fetchedSet;
        }
        return transformed;
    }
}
