/*
 * Zips an incoming SparseArray with the count of already-known definitions for the repository's
 * course id and the game mode. Unlike the sibling mappers, this class does not check the apply
 * flag itself but passes it straight to the query. Query errors are turned into a value, so the
 * single zipped item is still emitted.
 */
package app.stats;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import android.util.SparseArray;

import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;


import app.sync.MultiRoleAdapter;

import app.sync.ProgressResultMapper;

public final class DefinitionsCountMapper implements Function {

    public final FlashcardQuery repository;
    public final GameMode gameMode;
    public final boolean apply;

    public DefinitionsCountMapper(FlashcardQuery repository, GameMode gameMode, boolean apply) {
        this.repository = repository;
        this.gameMode = gameMode;
        this.apply = apply;
    }

    @Override
    public final Object apply(Object o) {
        SparseArray sparseArray = (SparseArray) o;
        return Observable.just(sparseArray).zipWith(repository.itemsBuilder.countAlreadyKnownDefinitions(repository.settings.courseId, gameMode, apply).map(new com.google.cloud.speech.v1p1beta1.stub.e_2(5)).onErrorReturn(new ProgressResultMapper(3)), new MultiRoleAdapter(4));
    }

}
