/*
 * Declares authentication operations: checking an email, logging in, signing up and reporting that
 * registration started. It mixes RxJava streams with void calls that return no result to the
 * caller.
 */
package com.galvenor.fluentu.interactors.interfaces;

import com.galvenor.fluentu.net.models.CheckEmailDataResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface AuthInteractor {

    Completable sendRegistrationStartedEvent();

    void login(String email, String password, String platform);

    void signUp(String email, String password, String platform);

    Observable<CheckEmailDataResponse> checkEmailIsValid(String email);
}
