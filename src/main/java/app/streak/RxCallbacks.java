/*
 * Small RxJava callbacks kept in one class, where variant chooses both the Function and the
 * Consumer behavior. As a Function, variants 0 and 4 pass the value through with a cast, 3 maps a
 * FuRating to a RatingSimpleModel, 5 replaces an error with a zero CounterValue, and the rest turn
 * a list into an Observable. As a Consumer, most variants print or log a Throwable, 3 calls a
 * caption's word-list getter, and 7 closes a cursor at its last row. So the same number means
 * different things in each method: variant 3 maps ratings as a Function and handles captions as a
 * Consumer.
 */
package app.streak;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.database.Cursor;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FuRating;
import com.galvenor.fluentu.interactors.model.RatingSimpleModel;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;

import com.galvenor.fluentu.utils.rxbus.events.CaptionCheckSyncStateEvent;
import logging.Logger2;
import counter.CounterValue;

import java.util.List;

public final class RxCallbacks implements Consumer, Function {
    public final int variant;

    public RxCallbacks(int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // A cast only; a value that is not a List throws ClassCastException.
                return (List) obj;
            case 3:
                FuRating fuRating = (FuRating) obj;
                // Each Kotlin check throws NullPointerException naming the rating field that is
                // null.
                Intrinsics.checkNotNullParameter(fuRating, "it");
                String entityF = fuRating.getEntityF();
                Intrinsics.checkNotNullExpressionValue(entityF, "it.entityF");
                // Throws NumberFormatException for a non-numeric id such as "12a"; "42" gives 42L.
                long parseLong = Long.parseLong(entityF);
                Number count = fuRating.getCount();
                Intrinsics.checkNotNullExpressionValue(count, "it.count");
                // Number.intValue truncates, e.g. a count of 3.9 becomes 3; the average is
                // narrowed to float.
                int intValue = count.intValue();
                Number avg = fuRating.getAvg();
                Intrinsics.checkNotNullExpressionValue(avg, "it.avg");
                float floatValue = avg.floatValue();
                String comment = fuRating.getComment();
                Intrinsics.checkNotNullExpressionValue(comment, "it.comment");
                Number rated = fuRating.getRated();
                Intrinsics.checkNotNullExpressionValue(rated, "it.rated");
                return new RatingSimpleModel(parseLong, intValue, floatValue, comment, rated.intValue());
            case 4:
                return (CaptionCheckSyncStateEvent) obj;
            case 5:
                // The error is dropped, and a CounterValue built with 0, with from and to both 0,
                // is returned in its place.
                Throwable th = (Throwable) obj;
                CounterValue progressResult = new CounterValue(0);
                progressResult.from = 0.0f;
                progressResult.to = 0.0f;
                return progressResult;
            default:
                // Emits each list element as its own item in list order; an empty list completes
                // without emitting anything.
                return Observable.fromIterable((List) obj);
        }
    }

    /**
     * Variants 0, 1, 2, 4, 5, 6, 8 and the default expect a Throwable, 3 an FCaption, and 7 a
     * Cursor.
     */
    @Override
    public void accept(Object obj) {
        switch (this.variant) {
            case 0:
                ((Throwable) obj).printStackTrace();
                return;
            case 1: {
                Throwable th = (Throwable) obj;
                th.printStackTrace();
                Timber.e(th);
                return;
            }
            case 2: {
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "e");
                th.printStackTrace();
                return;
            }
            case 3:
                FCaption fCaption = (FCaption) obj;
                Intrinsics.checkNotNullParameter(fCaption, "obj");
                // Only the call matters; its result is discarded.
                fCaption.getFWordList();
                return;
            case 4: {
                Throwable th = (Throwable) obj;
                th.printStackTrace();
                Timber.e(th);
                return;
            }
            case 5: {
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "throwable");
                th.printStackTrace();
                return;
            }
            case 6: {
                Throwable th = (Throwable) obj;
                th.printStackTrace();
                Timber.e(th);
                return;
            }
            case 7:
                Cursor cursor = (Cursor) obj;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                // Closes the cursor only when it sits on the last row, e.g. position 4 of 5. An
                // empty cursor has count − 1 = −1, which equals the before-first position, so it
                // is closed as well.
                if (cursor.getPosition() == cursor.getCount() - 1) {
                    cursor.close();
                    return;
                }
                return;
            case 8: {
                Throwable th = (Throwable) obj;
                th.printStackTrace();
                Timber.e(th);
                return;
            }
            default:
                {
                    // The definition builder's error step: printed and logged, then the load
                    // goes on with an empty list.
                    Throwable throwable = (Throwable) obj;
                    throwable.printStackTrace();
                    Logger2.error(throwable);
                }
                return;
        }
    }
}
