/*
 * Adapts one object to several callback interfaces: target holds the object each callback acts on,
 * and kind picks the single-argument behaviour. The two-argument apply deletes removed
 * definitions, saves new ones through the presenter and clears the definitions_extra_sync
 * preference. onSkuDetailsResponse logs product details and forwards them to the listener.
 * onInitSuccess stores the player on the activity, applies the selected playback speed and
 * attaches the activity's listeners. The single-argument apply returns the target observable,
 * loads contents for recommended ids, or checks which definition ids are already known for a
 * course.
 */
package app.db.schema;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.galvenor.fluentu.db.dao.FContentDao;
import com.galvenor.fluentu.net.models.RecommendedModel;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.sync.BestContentLoader;
import app.sync.ObveNiaPresenter;
import app.util.AppPreferences;
import app.stats.FlashcardQuery;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import app.pricing.ProductListener;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public final class MultiCallback implements Function, BiFunction, SkuDetailsResponseListener, YouTubePlayerInitListener
{
    /**
     * Its type depends on the method or kind in use; each method casts it, so a mismatched object
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Read only by the single-argument apply: 0 returns the target observable, 1 loads recommended
     * contents, and any other value checks known definitions.
     */
    public final int kind;

    public MultiCallback(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object first, Object second) {
        ObveNiaPresenter presenter = (ObveNiaPresenter)target;
        List removedIds = (List)first;
        List definitions = (List)second;
        presenter.getClass();
        // A null definitions list is logged as size 0.
        Logger.debug("Definitions size = %s", new Object[]{Integer.valueOf(definitions == null?0:definitions.size())});
        // Removed ids are deleted in one transaction before the new definitions are saved.
        presenter.daoProvider.get().getFDefinitionDao().deleteByKeyInTx(removedIds);
        presenter.definitionStore.saveDefinitions(definitions);
        // The definitions_extra_sync flag is set to false only after both database steps have
        // returned; the function always returns true.
        AppPreferences.getInstance().prefs.edit().putBoolean("definitions_extra_sync", false).apply();
        return Boolean.valueOf(true);
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List details) {
        ProductListener listener = (ProductListener)target;
        Iterator iterator;
        // Only response code 0 with a non-empty list reaches the listener; other responses get no
        // callback.
        if(result.getResponseCode() == 0 && details != null && details.size() > 0) {
            iterator = details.iterator();

            while(iterator.hasNext()) {
                SkuDetails skuDetails = (SkuDetails)iterator.next();
                Logger.debug(skuDetails.toString());
            }

            Logger.debug(" getSubscriptionPrice= " + details);
            // The listener receives a new ArrayList copy of the details.
            listener.onProductsLoaded(new ArrayList(details));
        }
    }

    @Override
    public final void onInitSuccess(YouTubePlayer player) {
        PlayerBaseActivity activity = (PlayerBaseActivity)target;
        activity.youTubePlayer = player;
        // The rate comes from the activity's speeds list at speedIndex, so the player starts at
        // the speed currently selected.
        float rate = ((Float)activity.speeds.get(activity.speedIndex)).floatValue();
        YouTubePlayer currentPlayer = activity.youTubePlayer;
        if(currentPlayer != null) {
            currentPlayer.setPlaybackRate(rate);
        }

        activity.youTubePlayer.addListener(activity.playerListener);
        activity.youTubePlayer.addListener(activity.tracker);
    }

    @Override
    public final Object apply(Object input) {
        switch(kind) {
            case 0: {
                // Ignores its input and returns the target; CourseEntityMapper's SQLException
                // fallback uses this to switch to its second observable.
                Observable source = (Observable)target;
                Boolean done = (Boolean)input;
                return source;
            }
            case 1: {
                BestContentLoader loader = (BestContentLoader)target;
                List contents;
                RecommendedModel model = (RecommendedModel)input;
                loader.getClass();
                // A null model or null data gives an empty list without running a query.
                if(model != null && model.getData() != null) {
                    QueryBuilder builder = loader.daoSessionProvider.get().getFContentDao().queryBuilder();
                    // Selects FContent rows whose Pk is in the recommended id list.
                    WhereCondition condition = FContentDao.Properties.Pk.in(model.getData());
                    WhereCondition[] moreConditions = new WhereCondition[0];
                    builder.where(condition, moreConditions);
                    contents = builder.list();
                } else {
                    contents = new ArrayList();
                }

                return contents;
            }
            default: {
                FlashcardQuery query = (FlashcardQuery)target;
                List ids = (List)input;
                // Checks the ids against the course id held in the query's settings.
                return query.itemsBuilder.checkDefinitionsAlreadyKnownByIds(ids, query.settings.courseId);
            }
        }
    }

    // run(): a library's internal listener-registry step (R8 merged it in; it is not the app's code).
}
