/*
 * Two RxJava consumers in one class, picked by kind. Kind 0 handles the result of sending the
 * saved IAB receipt and signature. Any other kind recovers a login when loading initial settings
 * data fails.
 */
package app.sync;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import com.galvenor.fluentu.ui.login_flow.LoginView;
import app.util.AppPreferences;

import com.galvenor.fluentu.interactors.model.ActionResult;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.ui.login_flow.LoginPresenterImpl;


public final class SettingsResultHandler implements Consumer {
    public final int kind;
    /**
     * The meaning depends on kind: for kind 0, first and second are the receipt JSON and the
     * signature; otherwise they are the login presenter and its access token.
     */
    public final Object first;
    public final Object second;

    @Override
    public final void accept(Object input) {
        switch (kind) {
            case 0:
                {
                    String firstValue = (String) this.first;
                    String secondValue = (String) this.second;
                    ActionResult result = (ActionResult) input;
                    // Both values are saved per user id. On success they are replaced with empty
                    // strings rather than removed.
                    AppPreferences preferences = AppPreferences.getInstance();
                    // On failure the values are kept so they can be sent again later
                    if (result.success) {
                        preferences.setIabReceiptJson(AppPreferences.getInstance().getUserId(), "");
                        preferences.setIabSignature(AppPreferences.getInstance().getUserId(), "");
                    } else {
                        preferences.setIabReceiptJson(AppPreferences.getInstance().getUserId(), firstValue);
                        preferences.setIabSignature(AppPreferences.getInstance().getUserId(), secondValue);
                    }
                    return;
                }
            default:
                {
                    LoginPresenterImpl presenter = (LoginPresenterImpl) this.first;
                    AccessToken accessToken = (AccessToken) this.second;
                    Throwable throwable = (Throwable) input;
                    // A failed settings load is logged and the progress indicator hidden, but the
                    // login still proceeds with the token captured at construction.
                    throwable.printStackTrace();
                    Timber.d("Something went wrong with settingsInteractor.loadInitialData()");
                    LoginView view = presenter.getLoginView();
                    view.hideProgress();
                    presenter.handleAccessToken(accessToken);
                    return;
                }
        }
    }

    public SettingsResultHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


}
