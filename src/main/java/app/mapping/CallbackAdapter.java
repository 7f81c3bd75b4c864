/*
 * Implements three unrelated callback interfaces on one object, and each method casts the shared
 * target to a different type. test matches a stored FCaption's pk against a CaptionDetailModel's
 * id. onActivityResult passes a result code to a LearnModeActivity and closes it. invoke sends an
 * ExoPlayer's media metadata to one listener. Only the method that fits the target's runtime type
 * can run; the others throw ClassCastException.
 */
package app.mapping;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.net.models.CaptionDetailModel;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import io.reactivex.functions.Predicate;

public final class CallbackAdapter implements Predicate, ActivityResultCallback, ListenerSet.Event {
    /**
     * The only state, fixed at construction; its runtime type decides which of the three methods
     * can be called.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        CaptionDetailModel model = (CaptionDetailModel) target;
        // Long.valueOf parses the model's string id and equals compares boxed values, so an id of
        // "42" matches a pk of 42L; a non-numeric id throws NumberFormatException.
        return ((FCaption) obj).getPk().equals(Long.valueOf(model.getId()));
    }

    @Override
    public final void onActivityResult(Object obj) {
        Activity activity = (LearnModeActivity) target;
        ActivityResult result = (ActivityResult) obj;
        // Without a result the activity finishes with -1
        activity.setResult(result != null ? result.getResultCode() : -1);
        // The result is set before finish, so the caller receives this code when the activity
        // closes.
        activity.finish();
    }

    @Override
    public final void invoke(Object obj) {
        // Passes the player's media metadata on to each listener given.
        Player player = (Player) target;
        ((Player.Listener) obj).onMediaMetadataChanged(player.getMediaMetadata());
    }

}
