/*
 * Declares sync entry points. Three of them start work and return a Disposable the caller can use
 * to cancel it, one returns a Boolean stream, and one reports whether a user is in the database.
 */
package com.galvenor.fluentu.interactors.interfaces;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;

public interface SyncInteractor {

    Disposable syncAllAfterLanguageCheck(File path, Context activity);

    Disposable syncPrimaryLanguage(Context context);

    Disposable syncUserAndLoadContentlist(Context context);

    Observable<Boolean> syncUser();

    boolean isUserPresentInDb();
}
