/*
 * Handles the server's sign-up response: a success flag of exactly 1 logs the user in with the
 * email and password given at construction. Any other outcome, including a null response, null
 * data or a null flag, passes the response unchanged to the interactor's apiClient.send.
 */
package app.sync;

import io.reactivex.functions.Consumer;
import com.galvenor.fluentu.net.models.sign.SignResponse;

public final class SignResponseConsumer implements Consumer {
    public final String email;
    public final String password;
    public final AuthInteractor authInteractor;

    public SignResponseConsumer(AuthInteractor authInteractor, String email, String password) {
        this.authInteractor = authInteractor;
        this.email = email;
        this.password = password;
    }

    @Override
    public final void accept(Object obj) {
        AuthInteractor authInteractor = this.authInteractor;
        String email = this.email;
        String password = this.password;
        SignResponse signResponse = (SignResponse) obj;
        if (signResponse != null) {
            authInteractor.getClass();
            if (signResponse.getData() != null) {
                // Success must be the Integer 1; 0 and null both go to send.
                if (signResponse.getData().getSuccess() != null &&
                        signResponse.getData().getSuccess().intValue() == 1) {
                    authInteractor.login(email, password);
                } else {
                    authInteractor.apiClient.send(signResponse);
                }
                return;
            }
        }
        authInteractor.apiClient.send(signResponse);
    }
}
