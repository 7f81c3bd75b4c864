/*
 * Pairs an incoming SparseArray with a caption count for the game mode and returns the Observable
 * of the zipped result.
 */
package app.stats;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import android.util.SparseArray;

import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;


import app.content.ResponseMapper;

import app.sync.ModelMapper;

public final class CaptionCountMapper implements Function {

    public final FlashcardQuery repository;
    public final GameMode gameMode;
    public final boolean apply;

    public CaptionCountMapper(FlashcardQuery repository, GameMode gameMode, boolean apply) {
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
        // With apply false no query runs, and a ProgressBar2 with zero progress on both axes is
        // used. Otherwise the learning-caption count for gameMode.getId() is mapped, and any error
        // is turned into a value, so the zip still emits.
        if (!apply) {
            ProgressBar2 empty = new ProgressBar2(0);
            empty.progressX = 0.0F;
            empty.progressY = 0.0F;
            counts = Observable.just(empty);
        } else {
            counts = repository.itemsBuilder.countLearningCaptions(id)
                    .map(new ResponseMapper(7))
                    .onErrorReturn(new ModelMapper(8));
        }
        return source.zipWith(counts, new com.google.cloud.speech.v1p1beta1.stub.e_2(5));
    }
}
