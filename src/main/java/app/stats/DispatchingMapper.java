/*
 * One Function class with two behaviours, chosen by kind, which only the constructors set: 0 for
 * the first constructor and 1 for the second. Kind 0 zips a SparseArray with a caption progress
 * value, as the sibling count mappers do. Any other kind turns a cursor row into a course item and
 * marks it when its id appears in a list of best-content entries. The meaning of first, second and
 * flag depends on kind.
 */
package app.stats;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import android.database.Cursor;
import android.util.SparseArray;

import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;


import java.util.List;

import app.callbacks.ResultHandler;

import courses.list.ReviewPresenter;

import app.mapping.LessonCursorMapper;

import app.sync.ActionMapper;

import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel;

public final class DispatchingMapper implements Function
{
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    @Override
    public final Object apply(Object o)
    {
        switch(kind) {
        case 0:
            {
                Object e = o;
                FlashcardQuery query = (FlashcardQuery) first;
                GameMode mode = (GameMode) second;
                boolean bad = this.flag;
                SparseArray dates = (SparseArray) e;

                Observable ok = Observable.just(dates);

                long courseId = mode.getId();
                Observable target;
                // With flag false no query runs, and a ProgressBar2 with progressX 100 and
                // progressY 20 is used. Otherwise the countRfrCaptions result for mode.getId() is
                // fetched, and errors are mapped to a value so the zip still emits.
                if (!bad) {
                    ProgressBar2 fallback = new ProgressBar2(0);
                    fallback.progressX = 100.0F;
                    fallback.progressY = 20.0F;
                    target = Observable.just(fallback);
                } else {
                    target = query.itemsBuilder.countRfrCaptions(courseId)
                            .map(new ActionMapper(8)).onErrorReturn(new com.google.cloud.speech.v1p1beta1.stub.f_2(4));
                }

                return ok.zipWith(target, new ResultHandler(5));
            }
        default: {
                Object e = o;
                ReviewPresenter presenter = (ReviewPresenter) first;
                boolean bad = this.flag;
                List courses = (List) second;
                Cursor cursor = (Cursor) e;

                // Searches the best-content list for the item's course id, one entry at a time; a
                // null list leaves the item as LessonCursorMapper built it. On a match the item is
                // marked as not premium and as having best content.
                CourseItemModel item = LessonCursorMapper.fromCursor(cursor, bad);
                long courseId = item.getId();
                boolean contains = false;
                if (courses != null) {
                    for (Object course : courses) {
                        if (((BestContent) course).getCourseId() == courseId) {
                            contains = true;
                            break;
                        }
                    }
                }
                if (contains) {
                    item.setPremium(false);
                    item.setHasBestContent(true);
                }
                return item;
            }
        }
    }

    public DispatchingMapper(FlashcardQuery repo, GameMode mode, boolean apply)
    {
        this.kind = 0;
        this.first = repo;
        this.second = mode;
        this.flag = apply;
    }

    public DispatchingMapper(ReviewPresenter mCoursesPresenter, boolean apply, List bestContents)
    {
        this.kind = 1;
        this.first = mCoursesPresenter;
        this.flag = apply;
        this.second = bestContents;
    }
}
