/*
 * Dispatches one RxJava Consumer callback by the kind number given at construction, with three
 * captured objects whose types depend on that kind. Kind 0 takes a Boolean result and then deletes
 * the captured playlists and playlist items locally through the PlaylistInteractor. Kind 1 takes a
 * PrimaryLangResponse and applies the server's primary language through the presenter's settings
 * when it differs from the language stored for the active user. Kind 2 hands a loaded page to a
 * paging initial-load callback at position 0. The captures are cast on every call, so a kind that
 * does not match the constructor arguments fails with ClassCastException inside accept.
 */
package app.sync;

import com.galvenor.fluentu.interactors.PlaylistInteractor;

import androidx.paging.PositionalDataSource;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextUtils;

import browse.PlaylistDataSource;
import app.util.AppPreferences;

import com.galvenor.fluentu.net.models.CheckEmailDataResponse;
import com.galvenor.fluentu.net.models.CheckEmailResponse;
import com.galvenor.fluentu.net.models.LangResponse;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.net.models.userdata.PrimaryLangResponse;

import java.io.File;
import java.util.List;

public final class ActionConsumer implements Consumer {
    /**
     * Selects the branch in accept; 0, 1 and 2 have their own handling and every other value goes
     * to the default branch.
     */
    public final int kind;
    /**
     * Cast per kind: PlaylistInteractor for 0, ObveNiaPresenter for 1,
     * PositionalDataSource.LoadInitialParams for 2.
     */
    public final Object owner;
    /**
     * A List of playlists for kind 0, a Context for kind 1, a PlaylistDataSource for kind 2.
     */
    public final Object list;
    /**
     * A List of playlist items for kind 0, a File for kind 1, a LoadInitialCallback for kind 2.
     */
    public final Object items;

    public ActionConsumer(int kind, Object owner, Object list, Object items) {
        this.kind = kind;
        this.owner = owner;
        this.list = list;
        this.items = items;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                PlaylistInteractor playlistInteractor = (PlaylistInteractor) owner;
                List playlists = (List) this.list;
                List playlistItems = (List) this.items;
                // The emitted Boolean is never read; its arrival alone triggers the delete.
                Boolean bool = (Boolean) obj;
                // These Kotlin intrinsics throw on a null capture, so a null list fails here
                // before deleteLocalData is reached.
                Intrinsics.checkNotNullParameter(playlistInteractor, "this$0");
                Intrinsics.checkNotNullExpressionValue(playlists, "pl");
                Intrinsics.checkNotNullExpressionValue(playlistItems, "plItems");
                playlistInteractor.deleteLocalData(playlists, playlistItems);
                return;
            case 1:
                int langDiffers = 0;
                ObveNiaPresenter obveNiaPresenter = (ObveNiaPresenter) owner;
                Context context = (Context) this.list;
                File file = (File) items;
                PrimaryLangResponse primaryLangResponse = (PrimaryLangResponse) obj;
                // A null response skips the language check entirely.
                if (primaryLangResponse != null) {
                    obveNiaPresenter.getClass();
                    LangResponse langResponse = primaryLangResponse.data;
                    // langDiffers becomes 1 only when data is present, its lang is non-empty and
                    // it does not equal the stored language for the active user id; for example,
                    // stored "es" and server "fr" gives 1, while a server lang of "" gives 0.
                    if (!(langResponse == null || TextUtils.isEmpty(langResponse.getLang()) || AppPreferences.getInstance().getUserLanguage(AppPreferences.getInstance().getUserActiveId()).equals(primaryLangResponse.data.getLang()))) {
                        langDiffers = 1;
                    }
                    if (langDiffers != 0) {
                        // Applying the new language returns at once, so nothing after this point
                        // runs for that emission.
                        obveNiaPresenter.settings.applyLanguage(context, new LanguageModel(primaryLangResponse.data.getLang()));
                        return;
                    }
                }
                // Was obveNiaPresenter.loadFromFile(file): the full sync from the file dir, whose
                // chain is not in the app (SyncInteractorImpl.syncAll is its twin).
                throw new UnsupportedOperationException("ObveNiaPresenter full sync: its chain is not in the tree");
            case 2:
                PositionalDataSource.LoadInitialParams loadInitialParams = (PositionalDataSource.LoadInitialParams) owner;
                PlaylistDataSource playlistDataSource = (PlaylistDataSource) this.list;
                PositionalDataSource.LoadInitialCallback loadInitialCallback = (PositionalDataSource.LoadInitialCallback) items;
                // The whole emitted list becomes the initial page, reported at position 0 with no
                // total count.
                List pageItems = (List) obj;
                // The params and the data source are only null-checked; neither affects what is
                // passed to the callback.
                Intrinsics.checkNotNullParameter(loadInitialParams, "$params");
                Intrinsics.checkNotNullParameter(playlistDataSource, "this$0");
                Intrinsics.checkNotNullParameter(loadInitialCallback, "$callback");
                loadInitialCallback.onResult(pageItems, 0);
                return;
            default:
                // Was the other generation's email check (EmailCheckPresenter/EmailCheckView, not in
                // the app): an unused or unknown email went to onEmailNotUsed, a used one to
                // onEmailUsed. SignEmailPresenter.checkEmail answers the same check inline.
                throw new UnsupportedOperationException("EmailCheckPresenter email check: no such presenter in the tree");
        }
    }
}
