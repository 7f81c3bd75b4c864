/*
 * Dagger provider that lets one class back either a TimeSource or a locale String binding, chosen
 * by kind at construction. Nothing is cached; the chosen module method runs on every get().
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import time.TimeSource;

public final class ValueProvider implements Provider {
    public final int kind;
    public final Object source;

    /**
     * No check ties kind to source here; a mismatch, such as kind 2 with a ServiceModule, only
     * shows up as ClassCastException on the first get().
     */
    public ValueProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        Object provided;

        // kind 0 reads from the service module, any other kind from the network module
        switch (kind) {
            case 0: {
                TimeSource timeSource = ((ServiceModule) source).provideTimeSource();
                Preconditions.checkNotNull(timeSource);
                provided = timeSource;
                break;
            }
            default: {
                String locale = ((NetworkModule) source).provideLocale();
                Preconditions.checkNotNull(locale);
                provided = locale;
                break;
            }
        }
        return provided;
    }
}
