/*
 * A single class used as an RxJava Consumer or Function, whose mode chosen at construction decides
 * the operation. As a Consumer, it writes the mode into a ContentItem's downloadStatus, so the
 * mode doubles as the status value. As a Function, it maps one value per mode: a logged error to
 * false, content status rows to network models, rate responses to their data, entities to primary
 * keys, captions to view models, cursors to observables of rows, and new-words state to a map.
 */
package app.content2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import android.database.Cursor;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FuContentStatus;
import com.galvenor.fluentu.net.models.ContentStatusModel;
import com.galvenor.fluentu.net.models.RateContentResponse;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.NewWordsState;

import cursors.CursorIterable;
import app.stats.ProgressBar2;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionState;

import java.util.HashMap;
import java.util.Map;

public final class ContentMapper implements Consumer, Function {

    // selects which operation this instance performs
    public final int mode;

    public ContentMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public void accept(Object obj) {
        ((ContentItem) obj).downloadStatus = mode;
    }

    @Override
    public Object apply(Object fu) {
        // Each case casts its input to the type it expects; giving the wrong type for a mode
        // throws ClassCastException.
        switch (mode) {
            case 0:
                ((Throwable) fu).printStackTrace();
                return Boolean.FALSE;
            case 1:
                final FuContentStatus content = (FuContentStatus)fu;
                ContentStatusModel model = new ContentStatusModel();
                model.setContentId(content.getPk().intValue());
                model.setInProgress(content.getIsWatched());
                // A null watch count or watch status is sent as 0. Example: status 3 with a null
                // count gives progressCount 0 and watchStatus 3.
                int progress = 0;
                if (content.getWatchCount() != null) {
                    progress = content.getWatchCount().intValue();
                }
                model.setProgressCount(progress);
                progress = 0;
                if (content.getWatchStatus() != null) {
                    progress = content.getWatchStatus().intValue();
                }
                model.setWatchStatus(progress);
                return model;
            case 2:
                final RateContentResponse obj = (RateContentResponse)fu;
                // An unsuccessful response is turned into an error so that the stream goes to its
                // error path instead of emitting data.
                if (!obj.getSuccess()) {
                    throw new RuntimeException();
                } else {
                    return obj.getData();
                }
            case 3:
                return ((FContent)fu).getPk();
            case 4:
                final FCaption fCaption = (FCaption)fu;
                // A missing caption yields an empty view model instead of null, since RxJava
                // operators cannot emit null.
                return fCaption == null ? new CaptionWordsViewModel() : CaptionWordsViewModel.mappingDatabaseToViewModel(fCaption);
            case 5:
                ProgressBar2 loader = new ProgressBar2((Integer)fu);
                loader.reset();
                return loader;
            case 6:
                // Wraps the cursor so that each row is emitted downstream as its own item.
                return Observable.fromIterable(new CursorIterable((Cursor)fu));
            case 7:
                Map newWordsMap = new HashMap();
                newWordsMap.put(ObveNiaSessionState.NEW_WORDS, (NewWordsState) fu);
                return newWordsMap;
            // Every mode above 7, or below 0, lands here and reads the primary key of a
            // definition.
            default:
                return ((FDefinition)fu).getPk();
        }
    }
}
