/*
 * Shared base for fragments. It supplies each fragment animation from the requested resource,
 * falling back to a fade-in when loading fails. The animation runs on a hardware layer that is
 * dropped when it ends, after which the subclass's onFadeOutEnd is called. It also builds
 * shared-axis plus fade transition sets, hides the keyboard for the focused view, and opens a
 * video or audio player for a caption view model, expecting a result back.
 */
package learn;

import com.galvenor.fluentu.R;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import app.animation.NoOpAnimationListener;

import com.galvenor.fluentu.ui.audio_player.AudioPlayerActivity;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.google.gson.Gson;

import com.instabug.crash.CrashReporting;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import timber.log.Timber;

import com.google.android.material.transition.MaterialSharedAxis;

import androidx.transition.Fade;
import androidx.transition.TransitionSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Base Fragment that loads its enter/exit animations and opens caption players.
 */
public abstract class BaseFragment extends Fragment
{
    /**
     * Called when a fragment animation ends while the view still exists.
     */
    protected abstract void onFadeOutEnd();

    /**
     * Both transitions share the set's ordering, duration and interpolator; ordering takes the
     * TransitionSet constants, 0 together and 1 sequential. For example (1, 300, true) plays the
     * shared-axis move and then the fade, 300 ms each, so 600 ms in all, on a decelerating curve;
     * isAnim false picks an accelerating curve instead.
     */
    public static TransitionSet createTransitionSet(int transformationOrder,
                                                      long duration, boolean isAnim)
    {
        TransitionSet set = new TransitionSet();
        set.addTransition(new MaterialSharedAxis(0, true));
        set.addTransition(new Fade());

        set.setOrdering(transformationOrder);
        set.setDuration(duration);
        set.setInterpolator(isAnim ? new LinearOutSlowInInterpolator() : new FastOutLinearInInterpolator());
        return set;
    }

    public final void hideSoftKeyboard()
    {
        // Requires the fragment to be attached, because getContext and getActivity are
        // dereferenced without checks.
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        // The window token comes from the focused view, so with nothing focused there is nothing
        // to hide and the call is skipped.
        if (view == null) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
    {
        Animation animation = null;
        try
        {
            // When nextAnim names no animation resource, loading throws, and the catch substitutes
            // the platform fade_in so that an animation exists before the listener is attached
            // below.
            animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        }
        catch (Resources.NotFoundException e)
        {
            // The failure is logged and reported with the concrete subclass name, which identifies
            // the screen that asked for the missing resource.
            Timber.e(e, "where %s", new Object[] {getClass().getSimpleName()});
            CrashReporting.reportException(e,
                    "where " + getClass().getSimpleName());
            animation = AnimationUtils.loadAnimation(getActivity(),
                    android.R.anim.fade_in);
        }

        View view = getView();
        if (view != null)
        {
            // The hardware layer is kept only while the animation runs; the end listener switches
            // it back to none.
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        animation.setAnimationListener(new NoOpAnimationListener()
        {
            @Override
            public void onAnimationEnd(Animation animation)
            {
                // The view is read again at the end: if it has been destroyed meanwhile, neither
                // the layer reset nor onFadeOutEnd runs. This fires after enter animations as well
                // as exit animations.
                View view = getView();
                if (view != null)
                {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                    onFadeOutEnd();
                }
            }
        });
        return animation;
    }

    public void openCaptionPlayer(CCViewModel viewModel)
    {
        // Without caption words there is no caption id, so nothing opens.
        if (viewModel.getCaptionWordsViewModel() != null)
        {
            long captionId = viewModel.getCaptionWordsViewModel().getId();
            // Only the content type "video" opens the video player; any other type, including
            // null, goes to the audio player.
            if ("video".equals(viewModel.getContentType()))
            {
                List<CCViewModel> ccViewModels = new ArrayList<>();
                ccViewModels.add(viewModel);
                if (!ccViewModels.isEmpty())
                {
                    Gson gson = new Gson();
                    String ccList = gson.toJson(ccViewModels);
                    // The single model is sent as a Gson JSON list starting at index 0; the result
                    // comes back through onActivityResult with request code 102.
                    startActivityForResult(
                            new Intent(getActivity(),
                                    PlayerBaseActivity.class)
                                    .putExtra("cc_list", ccList)
                                    .putExtra("cc_index", 0),
                            102);
                }
            }
            else
            {
                Context context = getContext();
                long trackId = viewModel.getContentId();
                Gson gson = new Gson();
                // An empty list serializes to an empty JSON array, so the audio player gets no
                // other caption ids, only this caption's id.
                String ccIds = gson.toJson(new ArrayList<String>());
                Intent intent = new Intent(context, AudioPlayerActivity.class);
                intent.putExtra("id", trackId)
                        .putExtra("type", "audio")
                        .putExtra("course", false)
                        .putExtra("ids", ccIds)
                        .putExtra("caption_id", captionId);
                // Audio results return under request code 103, which keeps them apart from the
                // video player's 102.
                startActivityForResult(intent,
                        103);
            }
        }
    }
}
