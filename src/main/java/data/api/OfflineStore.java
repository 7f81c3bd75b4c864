/*
 * Offline content contract: an observable download check, plus extract, import and download
 * operations that take an Android Context and return RxJava handles that can be disposed.
 */
package data.api;

import io.reactivex.Observable;
import android.content.Context;

import io.reactivex.disposables.Disposable;


import io.reactivex.internal.observers.LambdaObserver;

import java.io.File;

public interface OfflineStore
{
    Observable<Boolean> isDownloaded();

    LambdaObserver extractArchive(Context context, File file);

    Disposable createDownloader(Context context);

    LambdaObserver importArchive(Context context, File file);
}
