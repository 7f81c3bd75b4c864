/*
 * The no-argument constructor leaves progress null, so a null list marks the full-load case and a
 * list marks a per-item reload.
 */
package events;

import com.galvenor.fluentu.db.dao.FuProgress;

import java.util.List;

/**
 * Bus event posted when progress has been loaded: with no rows after the first full progress
 * load, or with the rows just read back for one content item.
 */
public final class ProgressLoadedEvent {
    public final List<FuProgress> progress;

    public ProgressLoadedEvent() {
        this(null);
    }

    public ProgressLoadedEvent(List<FuProgress> progress) {
        this.progress = progress;
    }
}
