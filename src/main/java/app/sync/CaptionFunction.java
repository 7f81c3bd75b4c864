/*
 * Rx function that switches on id. Case 0 ignores its input: it maps each element of the Set held
 * in instance through SyncTaskHandler with the FuFluencyDao, keeps those that
 * KnownCaptionFluencyFilter passes, and emits them as one list. Any other id builds a
 * learn-caption model from the FCaption in item and the incoming FCaption.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.EmbeddedCaptionBuilder;

import java.util.Set;

import com.google.cloud.speech.v1.stub.KnownCaptionFluencyFilter;

public final class CaptionFunction implements Function {

    public final int id;
    public final Object instance;
    public final Object item;

    public CaptionFunction(int id, Object instance, Object item) {
        this.id = id;
        this.instance = instance;
        this.item = item;
    }

    @Override
    public Object apply(Object obj) {
        switch (id) {
            case 0:
                return Observable.fromIterable((Set) instance).map(new SyncTaskHandler((FuFluencyDao) item, 3)).filter(new KnownCaptionFluencyFilter(2)).toList().toObservable();
            default:
                return ((EmbeddedCaptionBuilder) instance).createLearnCaptionModel((FCaption) item, (FCaption) obj);
        }
    }
}
