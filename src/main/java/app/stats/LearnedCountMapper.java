/*
 * Zips an incoming SparseArray with the learned-caption count for the game mode and returns the
 * Observable of the combined value.
 */
package app.stats;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import android.util.SparseArray;

import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;


import app.content2.ContentMapper;

import app.sync.MultiFunctionAdapter;

public final class LearnedCountMapper implements Function {
    public final FlashcardQuery repository;
    public final GameMode gameMode;
    public final boolean apply;

    public LearnedCountMapper(FlashcardQuery repository, GameMode gameMode, boolean apply) {
        this.repository = repository;
        this.gameMode = gameMode;
        this.apply = apply;
    }

    @Override
    public final Object apply(Object o) {
        SparseArray sparseArray = (SparseArray) o;
        Observable source = Observable.just(sparseArray);
        long id = gameMode.getId();
        Observable counts;
        // With apply false no query runs, and the count comes from a ProgressBar2 built with 0 and
        // then reset(). Otherwise countLearnedCaptions(gameMode.getId()) is mapped and errors
        // become a value, so the zip still emits its one item.
        if (!apply) {
            ProgressBar2 defaults = new ProgressBar2(0);
            defaults.reset();
            counts = Observable.just(defaults);
        } else {
            counts = repository.itemsBuilder.countLearnedCaptions(id)
                    .map(new ContentMapper(5))
                    .onErrorReturn(new com.google.cloud.speech.v1p1beta1.stub.f_2(4));
        }
        return source.zipWith(counts, new MultiFunctionAdapter(6));
    }
}
