/*
 * Acts as a multi-purpose RxJava Consumer and Function, with its behaviour in both roles chosen by
 * the kind fixed at construction. As a consumer it prints or logs throwables, logs a school-sync
 * Boolean, or only casts a response. As a function it maps captions, words, progress models,
 * counts, strings and throwables to the values a stream needs, such as keys, Base64 text,
 * ProgressBar2 tickers, FuProgress rows or dialog word states.
 */
package app.content;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import timber.log.Timber;
import android.util.Base64;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.net.models.BaseResponse;
import com.galvenor.fluentu.net.models.ProgressItemResponseModel;
import com.galvenor.fluentu.net.models.UserResponseModel;
import com.galvenor.fluentu.ui.common.model.DialogWordsViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaCaptionsEvent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import app.stats.ProgressBar2;
import app.study.DialogWordsState;

public final class ResponseMapper implements Consumer, Function {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object object) {
        switch (this.kind) {
            // Any kind outside 0 to 9 prints the stack trace of the value as a Throwable.
            default: {
                ((Throwable)object).printStackTrace();
                return;
            }
            // Kinds 2, 4, 5, 8 and 9 only cast the value and return.
            case 9: {
                object = (ResponseBody)object;
                return;
            }
            case 8: {
                object = (UserResponseModel)object;
                return;
            }
            case 7: {
                Throwable throwable = (Throwable)object;
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                throwable.printStackTrace();
                return;
            }
            case 6: {
                Throwable throwable = (Throwable)object;
                throwable.printStackTrace();
                Timber.e(throwable);
                return;
            }
            case 5: {
                object = (BaseResponse)object;
                return;
            }
            case 4: {
                object = (ObveNiaCaptionsEvent)object;
                return;
            }
            case 3: {
                Throwable throwable = (Throwable)object;
                Timber.e(throwable);
                throwable.printStackTrace();
                return;
            }
            case 2: {
                object = (ResponseBody)object;
                return;
            }
            case 1: {
                Throwable throwable = (Throwable)object;
                Intrinsics.checkNotNullParameter(throwable, "obj");
                throwable.printStackTrace();
                return;
            }
            // Kind 0 falls out of the switch and logs the Boolean through Timber's format string.
            case 0: 
        }
        Timber.d("Sync content for school: %s", new Object[]{(Boolean)object});
    }

    @Override
    public Object apply(Object object) throws UnsupportedEncodingException {
        int defaultCount = 0;
        switch (this.kind) {
            default: {
                // Kind 3 and any unlisted kind give the same Base64 text of the string's UTF-8
                // bytes. UTF-8 is always supported, so the declared exception does not arise here.
                return Base64.encodeToString(((String)object).getBytes("UTF-8"), 11);
            }
            case 10: {
                return ((FCaption)object).getPk();
            }
            case 9: {
                // Turns a list into an Observable that emits its elements one by one, in list
                // order.
                return Observable.fromIterable((List)object);
            }
            case 8: {
                List list = (List)object;
                Intrinsics.checkNotNullParameter(list, "obj");
                // Yields true for an empty list; a null list fails the Kotlin check.
                return list.isEmpty();
            }
            case 7: {
                Integer value = (Integer)object;
                ProgressBar2 progressTicker = new ProgressBar2(value);
                // Both ticker coordinates start at zero.
                progressTicker.progressX = 0.0f;
                progressTicker.progressY = 0.0f;
                return progressTicker;
            }
            case 6: {
                Integer value = (Integer)object;
                // A null count becomes 0 before the ticker is built and reset, and the ticker is
                // then wrapped in a single-item Observable.
                ProgressBar2 progressTicker = new ProgressBar2(value != null ? value.intValue() : defaultCount);
                progressTicker.reset();
                return Observable.just(progressTicker);
            }
            case 5: {
                return ((FCaption)object).getPk();
            }
            case 4: {
                return ((FWord)object).getCaption();
            }
            case 3: {
                return Base64.encodeToString(((String)object).getBytes("UTF-8"), 11);
            }
            case 2: {
                Throwable throwable = (Throwable)object;
                Intrinsics.checkNotNullParameter(throwable, "t");
                throwable.printStackTrace();
                // Prints the error, then reports whether it is a RuntimeException; for example,
                // IllegalStateException gives true and IOException gives false.
                return throwable instanceof RuntimeException;
            }
            case 1: {
                ProgressItemResponseModel model = (ProgressItemResponseModel)object;
                // The model's id is cast to int and becomes the course, and learned and strength
                // are cast to float for FuProgress.
                int courseId = (int)model.getId();
                FuProgress fuProgress = new FuProgress();
                fuProgress.setCourse(courseId);
                fuProgress.setLearned((float)model.getLearned());
                fuProgress.setStrength((float)model.getStrength());
                return fuProgress;
            }
            case 0: 
        }
        // Kind 0 maps each caption, in order, to a DialogWordsState of type 2, and an empty list
        // gives an empty list.
        List captions = (List)object;
        ArrayList<DialogWordsState> dialogWords = new ArrayList<DialogWordsState>();
        for (FCaption fCaption : (List<FCaption>)captions) {
            DialogWordsState dialogWordsState = new DialogWordsState();
            int wordsCount = fCaption.getWordsCount() == null ? defaultCount : fCaption.getWordsCount();
            int uniqueWords = fCaption.getUniqueWords() == null ? defaultCount : fCaption.getUniqueWords();
            // Null counts read as 0, and words are flagged only when both counts are positive; for
            // example, 5 words with null unique words gives false.
            boolean hasWords = wordsCount > 0 && uniqueWords > 0;
            dialogWordsState.hasWords = hasWords;
            dialogWordsState.viewModel = DialogWordsViewModel.mappingDatabaseToViewModel(fCaption);
            dialogWordsState.type = 2;
            dialogWords.add(dialogWordsState);
        }
        return dialogWords;
    }
}
