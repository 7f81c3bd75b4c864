/*
 * Handles settings results for a SettingsInteractor, picking the body by the selector fixed at
 * construction. Selector 0 applies a save-settings response, and any other value subscribes once
 * more to the analytics ads-enabled Observable.
 */
package app.sync;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import com.galvenor.fluentu.net.models.UserResponseModel;

import app.util.AppPreferences;
import io.reactivex.internal.functions.Functions;
import app.events.ServerErrorModel;

public final class SettingsSaveConsumer implements Consumer {
    public final int selector;
    public final SettingsInteractor owner;

    public SettingsSaveConsumer(SettingsInteractor owner, int callsiteId) {
        selector = callsiteId;
        this.owner = owner;
    }

    @Override
    public final void accept(Object object) {
        switch (selector) {
            case 0: {
                SettingsInteractor interactor = owner;
                UserResponseModel model = (UserResponseModel) object;
                // On success the rating settings are stored before the user data is saved. A
                // failed response only posts a ServerErrorModel and leaves preferences and user
                // data unchanged.
                if (model.isSuccess()) {
                    AppPreferences.getInstance().setRatingSettings(model.getServerSettings().getRatingVars());
                    Timber.d(model.toString());
                    interactor.saveUserData(model.getUserData());
                } else {
                    interactor.eventBus.send(new ServerErrorModel("saveSettings response false"));
                }
                break;
            }
            default:
                // The ads settings are sent again; the result is dropped and a failure only
                // printed, nothing is returned to this caller.
                owner.analytics.observeAdsEnabled().subscribe(Functions.emptyConsumer(), new ErrorConsumer(1));
                break;
        }
    }
}
