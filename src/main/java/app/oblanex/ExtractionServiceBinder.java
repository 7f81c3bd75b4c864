package app.oblanex;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

/**
 * <p>
 *    Just holds a reference to the {@link
 *    ExtractionForegroundService}.
 *
 */
public final class ExtractionServiceBinder extends Binder {

    /**
     * Exposed so a holder of this Binder can reach the service instance directly.
     */
    public final ExtractionForegroundService service;

    public ExtractionServiceBinder(ExtractionForegroundService service) {
        this.service = service;
    }
}
