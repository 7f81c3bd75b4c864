/*
 * Serves as many small RxJava functions and consumers in one class, with the int kind fixed at
 * construction choosing the branch that apply and accept run. One kind number means unrelated
 * things in the two methods. In apply it selects a mapping: progress models, caption word lists, a
 * list as URL-safe Base64 JSON, lists wrapped in Observables, trimmed text and caption view
 * models. In accept most kinds print or log a Throwable, and the rest cast the value and drop it.
 * An argument of the wrong type for the kind throws ClassCastException.
 */
package app.mapping;

import android.util.Base64;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.net.models.CaptionDetailModel;
import com.galvenor.fluentu.net.models.ProgressModel;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.state.OneByOneState;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

import app.callbacks.SwitchAdapter;
import counter.CounterValue;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import com.galvenor.fluentu.db.mapping.WordMapping;
import logging.Logger;
import io.reactivex.Observable;

public final class SwitchedFunctionAdapter implements Function, Consumer {
    /**
     * Selects the branch in both apply and accept; any value not listed in a switch falls to its
     * default branch.
     */
    public final int kind;

    public SwitchedFunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object arg) {
        switch (kind) {
            case 0:
                ProgressModel progressModel = (ProgressModel) arg;
                FuProgress progress = new FuProgress();
                progress.setContent(Integer.valueOf(progressModel.getId()));
                progress.setMastered(progressModel.getMastered());
                progress.setLearned(progressModel.getLearned());
                progress.setStrength(progressModel.getStrength());
                return progress;
            case 1:
                CaptionDetailModel captionModel = (CaptionDetailModel) arg;
                // The caption id is parsed to a Long and handed to WordMapping together with the
                // caption's word models.
                return WordMapping.mappingWordList(captionModel.getWordModels(), Long.valueOf(captionModel.getId()));
            case 2:
                List<?> list = (List<?>) arg;
                // Gson turns the list into JSON text, which is trimmed before being encoded.
                String raw = new Gson().toJson(list).trim();
                byte[] converted;
                String data;
                try {
                    // Java platforms must support UTF-8; if this exception were thrown anyway, the
                    // branch returns an empty string.
                    converted = raw.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    Logger.error(e.getCause());
                    data = "";
                    return data;
                }
                // The flags drop the '=' padding and line breaks and use '-' and '_' in place of
                // '+' and '/'; an empty list's JSON "[]" encodes to "W10" rather than "W10=".
                data = Base64.encodeToString(converted, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
                return data;
            case 3:
                // The argument is ignored, and an empty immutable list is returned.
                return Collections.emptyList();
            case 4:
                return Observable.fromIterable((List<?>) arg);
            case 5:
                // Items must pass both SwitchAdapter filters in order; toList gathers the
                // survivors into a Single that emits one list.
                return Observable.fromIterable((List<?>) arg)
                            .filter(new SwitchAdapter(1))
                            .filter(new SwitchAdapter(3))
                            .toList();
            case 6:
                Integer i = (Integer) arg;
                // A null count becomes 0, and from and to are both zeroed on the value that is
                // emitted.
                CounterValue value = new CounterValue(i != null ? i : 0);
                value.from = 0.0f;
                value.to = 0.0f;
                return Observable.just(value);
            case 7:
                CharSequence charSequence = (CharSequence) arg;
                // Strips characters up to ' ' from both ends
                return charSequence.toString().trim();
            case 8:
                return ((FCaption) arg).getPk();
            case 9:
                FCaption fCaption = (FCaption) arg;
                // A null caption gives an empty view model instead of being mapped.
                return fCaption == null ? new CaptionWordsViewModel() : CaptionWordsViewModel.mappingDatabaseToViewModel(fCaption);
            case 10:
                return Observable.fromIterable((List<?>) arg);
            case 11:
                List<Long> defIds = (List<Long>) arg;
                return Observable.fromIterable(defIds);
            case 12:
                return Observable.fromIterable((List<?>) arg);
            default:
                // The unchecked cast returns the argument unchanged, so the element type is not
                // checked here.
                return (List<Long>) arg;
        }
    }

    @Override
    public void accept(Object obj) {
        // Kinds 0, 2 and 5 only cast the value and drop it, and kind 1 calls getFWordList without
        // using the result. Kinds 3 to 10 handle a Throwable: 3 only logs it, 4, 6, 8 and 9 only
        // print it, and 7 and 10 do both.
        switch (kind) {
            case 0:
                Boolean bol = (Boolean) obj;
                return;
            case 1:
                ((FCaption) obj).getFWordList();
                return;
            case 2:
                ResponseBody response1 = (ResponseBody) obj;
                return;
            case 3:
                Logger.error((Throwable) obj);
                return;
            case 4:
                ((Throwable) obj).printStackTrace();
                return;
            case 5:
                ResponseBody response4 = (ResponseBody) obj;
                return;
            case 6:
                ((Throwable) obj).printStackTrace();
                return;
            case 7:
                Throwable t = (Throwable) obj;
                t.printStackTrace();
                Logger.error(t);
                return;
            case 8:
                Throwable throwable = (Throwable) obj;
                throwable.printStackTrace();
                return;
            case 9:
                Throwable throwable1 = (Throwable) obj;
                throwable1.printStackTrace();
                return;
            case 10:
                Throwable error = (Throwable) obj;
                Logger.error(error);
                error.printStackTrace();
                return;
            // Every kind above 10 takes a Boolean that OneByOneState's vocab sync ignores.
            default:
                // Any kind not listed above, negative ones included, casts the value to Boolean
                // and does nothing else.
                Boolean bool = (Boolean) obj;
        }
    }

}
