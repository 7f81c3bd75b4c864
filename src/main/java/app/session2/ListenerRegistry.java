/*
 * Listener set backed by ConcurrentHashMap, so adding listeners while another thread iterates does
 * not throw ConcurrentModificationException.
 */
package app.session2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ListenerRegistry {
    public final Set<SessionListener> listeners =
            Collections.newSetFromMap(new ConcurrentHashMap<SessionListener, Boolean>());

}
