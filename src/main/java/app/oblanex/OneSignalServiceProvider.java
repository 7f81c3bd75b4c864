/*
 * Supplies either a PlayerController or an outcome strategy, depending on which constructor built
 * it. The fields are typed Object and cast on use. get expects the first constructor's providers,
 * while createStrategy expects the second constructor's logger, apiClient and OutcomeHelper.
 * getStrategy reuses a Strategy held in packProvider when its version matches the V2 setting and
 * otherwise builds a new one.
 */
package app.oblanex;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.core.Provider2;
import app.outcomes.OutcomeHelper;
import app.outcomes.OutcomeStrategy;
import app.outcomes.OutcomeV1Client;
import app.outcomes.OutcomeV1Strategy;
import app.outcomes.OutcomeV2Client;
import app.outcomes.OutcomeV2Strategy;
import app.strategy.Strategy;
import com.onesignal.d2_2;
import com.onesignal.e2_2;
import com.onesignal.e4_2;
import com.onesignal.h3_2;
import com.onesignal.q4_2;
import com.onesignal.y3_2;

public final class OneSignalServiceProvider
    implements Provider2
{
    @Override
    public Object get()
    {
        // Each get queries the pack, logger and apiClient providers anew and builds a new
        // PlayerController from their values.
        return new PlayerController(((ContextProvider)settings).getContext(), (com.google.android.play.core.oblanex.c_2)packProvider.get(), (ConnectionState)((Provider2)logger).get(), (ProviderCache)((Provider2)apiClient).get());
    }

    public final OutcomeStrategy createStrategy()
    {
        // isOutcomesV2Enabled picks the V2 or V1 pairing of strategy and client; both pairings get
        // the same logger and settings.
        if (((OutcomeHelper)settings).isOutcomesV2Enabled())
            return new OutcomeV2Strategy((e2_2)logger, (OutcomeHelper)settings, new OutcomeV2Client((y3_2)apiClient));
        else
            return new OutcomeV1Strategy((e2_2)logger, (OutcomeHelper)settings, new OutcomeV1Client((y3_2)apiClient));
    }

    public final Object logger;
    public final Object apiClient;
    public final Object settings;
    public Provider2 packProvider;

    public final Strategy getStrategy()
    {
        // Example: with V2 enabled and a held OutcomeV1Strategy, neither return applies and a new
        // OutcomeV2Strategy is built; a null packProvider always leads to createStrategy.
        if ((Strategy)packProvider != null)
        {
            Strategy strategy = (Strategy)packProvider;
            if (((OutcomeHelper)settings).isOutcomesV2Enabled() || !((strategy instanceof OutcomeV1Strategy)))
            {
                if (((OutcomeHelper)settings).isOutcomesV2Enabled() && ((strategy instanceof OutcomeV2Strategy)))
                {
                    Intrinsics.checkNotNull(strategy);
                    return strategy;
                }
            } else
            {
                Intrinsics.checkNotNull(strategy);
                return strategy;
            }
            return createStrategy();
        } else
        {
            return createStrategy();
        }
    }

    // context, pack, logger, api
    public OneSignalServiceProvider(ContextProvider settings, Provider2 packProvider, Provider2 logger, Provider2 apiClient)
    {
        this.settings = settings;
        this.packProvider = packProvider;
        this.logger = logger;
        this.apiClient = apiClient;
    }

    /**
     * This path leaves packProvider null, so getStrategy always falls through to createStrategy; a
     * null logger, apiClient, dbHelper or outcomePreferences throws at once.
     */
    public OneSignalServiceProvider(d2_2 logger, q4_2 apiClient, e4_2 dbHelper, h3_2 outcomePreferences)
    {
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        this.logger = logger;
        this.apiClient = apiClient;
        Intrinsics.checkNotNull(dbHelper);
        Intrinsics.checkNotNull(outcomePreferences);
        settings = new OutcomeHelper(logger, dbHelper, outcomePreferences);
    }
}
