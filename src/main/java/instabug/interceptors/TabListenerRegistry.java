/*
 * Tracks tab-selection listeners on TabLayout views, grouped by fragment name in the shared
 * listeners map. findTabLayouts gathers the layouts of a view tree. addListeners gives each layout
 * not yet recorded under any key a new TabSelectListener and stores the pair. removeListeners
 * detaches the pairs under one key and drops that key. Layouts and listeners are held only through
 * weak references.
 */
package instabug.interceptors;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import app.events.TabSelectListener;
import app.support.TabListenerEntry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class TabListenerRegistry {

    /**
     * Maps a fragment name to a list of TabListenerEntry pairs whose first and second hold
     * WeakReferences to a layout and its listener.
     */
    public final HashMap listeners = new HashMap();

    /**
     * Collects the tab layouts in the given view tree; returns null when the view is neither a
     * TabLayout nor a ViewGroup.
     */
    public static ArrayList findTabLayouts(View view) {
        ArrayList tabs = new ArrayList<>();
        // A TabLayout root is returned alone, and tabs nested inside it are not searched.
        if (view instanceof TabLayout) {
            tabs.add((TabLayout) view);
            return tabs;
        } else if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                // A TabLayout child is collected without descending into it; a LinearLayout
                // holding a FrameLayout that holds one TabLayout yields one element.
                if (child instanceof TabLayout) {
                    tabs.add((TabLayout) child);
                } else if (child instanceof ViewGroup) {
                    ArrayList childTabs = findTabLayouts(child);
                    if (childTabs != null) {
                        tabs.addAll(childTabs);
                    }
                }
            }
            return tabs;
        }
        return null;
    }

    public final void removeListeners(String fragmentName) {
        List list = (List) listeners.get(fragmentName);
        // A missing or empty list leaves the map untouched, so an empty list keeps its key.
        if (list != null && list.size() > 0) {
            for (Iterator it = list.iterator(); it.hasNext();) {
                TabListenerEntry tabEntry = (TabListenerEntry) it.next();
                if (tabEntry.first == null || tabEntry.second == null) {
                    continue;
                }
                TabLayout layout = (TabLayout) ((WeakReference) tabEntry.first).get();
                TabSelectListener listener = (TabSelectListener) ((WeakReference) tabEntry.second).get();
                // Only a layout and listener that are both still reachable are detached; the map
                // entry itself is dropped afterwards.
                if (layout != null && listener != null) {
                    layout.b0.remove(listener);
                }
            }
            listeners.remove(fragmentName);
        }
    }

    /**
     * Attaches a listener named after the fragment's simple name to every tab layout that is not
     * registered under any fragment yet.
     */
    public final void addListeners(String fragmentName, ArrayList tabs) {
        for (Iterator it = tabs.iterator(); it.hasNext();) {
            TabLayout tab = (TabLayout) it.next();
            boolean exists = false;
            // Scans the lists under every key, so a layout registered for another fragment is also
            // skipped; entries whose layout was collected never match.
            for (Iterator entry = listeners.values().iterator(); entry.hasNext();) {
                List list = (List) entry.next();
                for (Iterator itEntry = list.iterator(); itEntry.hasNext();) {
                    TabListenerEntry tabEntry = (TabListenerEntry) itEntry.next();
                    TabLayout existing = (TabLayout) ((WeakReference) tabEntry.first).get();
                    if (existing != null && existing.equals(tab)) {
                        exists = true;
                    }
                }
            }

            // Each new pair is stored before the next layout is checked, so a layout listed twice
            // in tabs gets only one listener.
            if (exists) { continue; }

            // Keeps the text after the last dot, so "com.app.HomeFragment" gives "HomeFragment"; a
            // name without a dot stays whole because lastIndexOf returns -1 and the substring
            // starts at 0.
            String shortName = new StringBuilder().append(fragmentName.substring(fragmentName.lastIndexOf(".") + 1)).toString();
            TabSelectListener sel = new TabSelectListener(shortName);
            tab.a(sel);
            List existingList = (List) listeners.get(fragmentName);
            if (existingList == null) {
                ArrayList newList = new ArrayList<>();
                newList.add(new TabListenerEntry(tab, sel));
                listeners.put(fragmentName, newList);
            } else { existingList.add(new TabListenerEntry(tab, sel)); }
        }
    }
}
