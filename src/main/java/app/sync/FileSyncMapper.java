/*
 * Function that ignores its incoming Boolean and starts the definitions sync for a user. It passes
 * the response, together with a target file, through the decrypt and sync mappers.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import com.galvenor.fluentu.net.models.AccessToken;

import java.io.File;

import rxutil.TaggedErrorFunction;

public final class FileSyncMapper implements Function {
    public final ObveNiaPresenter repository;
    public final long userId;
    public final File file;

    @Override
    public final Object apply(Object obj) {
        ObveNiaPresenter this_ = this.repository;
        long userId = this.userId;
        File definitionFile = this.file;
        Boolean it = (Boolean) obj;
        // The same deferred call is also passed to AccessTokenErrorHandler, and defer makes each
        // subscription issue a fresh request. After the TaggedErrorFunction retry step, the
        // response goes to DecryptToFileFunction with the file, then to SyncDefinitionsMapper,
        // then to ZipSyncMapper kind 1.
        Observable definitionCall = Observable.defer(new DefinitionLoader2(this_, userId, 0));
        Observable<AccessToken> accessTokenCall = this_.getAccessToken();
        return definitionCall.onErrorResumeNext(new AccessTokenErrorHandler(this_, accessTokenCall, definitionCall)).retryWhen(new TaggedErrorFunction(ObveNiaPresenter.class.getSimpleName())).map(new DecryptToFileFunction(this_, definitionFile)).map(new SyncDefinitionsMapper(this_)).flatMap(new ZipSyncMapper(this_, 1));
    }

    public FileSyncMapper(ObveNiaPresenter obveNiaPresenter, long userId, File file) {
        this.repository = obveNiaPresenter;
        this.userId = userId;
        this.file = file;
    }
}
