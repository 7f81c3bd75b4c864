/*
 * Dagger provider that builds a VideoListQuery through ServiceModule.provideProgressRepository; on
 * every get() it resolves the RatingInteractor, ContentRepository, TimeSource and UserStatus and
 * passes the DaoSession provider itself, unresolved.
 */
package app.di2;

import com.galvenor.fluentu.db.dao.DaoSession;

import javax.inject.Provider;

import app.sync.RatingInteractor;
import app.content.audio.VideoListQuery;
import data.api.ContentRepository;
import data.api.UserStatus;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import time.TimeSource;

public final class ServiceProvider implements Provider {
    public final ServiceModule component;
    public final Provider<UserStatus> statsProvider;
    public final Provider<DaoSession> daoSession;
    public final Provider<ContentRepository> translationProvider;
    public final Provider<TimeSource> translationConstantsProvider;
    public final Provider<RatingInteractor> answerProvider;

    /**
     * get() forwards the dependencies in this parameter order, not the field declaration order, to
     * the module method.
     */
    public ServiceProvider(
        ServiceModule component,
        Provider<DaoSession> daoSession,
        Provider<RatingInteractor> answerProvider,
        Provider<ContentRepository> translationProvider,
        Provider<TimeSource> translationConstantsProvider,
        Provider<UserStatus> statsProvider) {
        this.component = component;
        this.daoSession = daoSession;
        this.answerProvider = answerProvider;
        this.translationProvider = translationProvider;
        this.translationConstantsProvider = translationConstantsProvider;
        this.statsProvider = statsProvider;
    }

    @Override
    public final Object get() {
        // The four get() calls run left to right after daoSession is passed as is; nothing is
        // cached here, so the module method runs on each call.
        VideoListQuery provided = component.provideProgressRepository(
            daoSession,
            answerProvider.get(),
            translationProvider.get(),
            translationConstantsProvider.get(),
            statsProvider.get());
        // A null return throws NullPointerException.
        Preconditions.checkNotNull(provided);
        return provided;
    }
}
