/*
 * Account contract: saving credentials and changing email are synchronous, the session request
 * completes without a value, and the email check streams responses.
 */
package data.api;

import io.reactivex.Observable;
import com.galvenor.fluentu.net.models.CheckEmailDataResponse;

import io.reactivex.Completable;

public interface AccountService
{
    void saveCredentials(String email, String password);

    Completable getSession();

    Observable<CheckEmailDataResponse> checkEmail(String email);

    void changeEmail(String oldEmail, String newEmail, String password);
}
