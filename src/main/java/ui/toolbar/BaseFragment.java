package ui.toolbar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.support.AppLog;
import app.support.LocalizedStrings;
import app.tracking.LocaleUtils;

import java.util.Locale;

/**
 * The base class, which fragments should extend to be able use mvp-architecture.
 *
 * @param <P> extends {@link BasePresenter} as a presenter, which manages business logic
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements Container {

    /**
     * The layout resource id of this fragment's content.
     */
    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * Called to initialize this fragment's canvas and sets up its views.
     *
     * @param rootView           the just inflated view which serves as canvas for the fragment
     * @param savedInstanceState if non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    public abstract void setupViews(View rootView, Bundle savedInstanceState);

    /**
     * Root view which is retrieved from {@link BaseFragment#onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * and cleared in {@link BaseFragment#onDestroyView()}.
     */
    @Nullable
    public View rootView;
    /**
     * Reference to the participant presenter.
     */
    public P presenter;
    //region lifecycle
    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.debug("onCreate called");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppLog.debug("onCreateView called");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        // rootView is assigned first, so findView inside setupViews searches the new layout.
        setupViews(rootView, savedInstanceState);
        return rootView;
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        AppLog.debug("onDestroyView called");
        // Cleared so findView returns null once the view is gone and the old view isn't kept.
        rootView = null;
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onStart() {
        AppLog.debug("onStart called");
        super.onStart();
    }

    @CallSuper
    @Override
    public void onStop() {
        AppLog.debug("onStop called");
        super.onStop();
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppLog.debug("onViewCreated called");
        super.onViewCreated(view, savedInstanceState);
    }
    //endregion

    /**
     * Contract method required to follow Container contract.
     */
    @Override
    public final Object getContainer() {
        return this;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public final void close() {
        // Does nothing when the fragment is not attached to an activity.
        if (getActivity() != null)
            getActivity().finish();
    }

    @SuppressWarnings({"unused", "unchecked"})
    @CheckResult
    @Nullable
    public final <T extends View> T findView(@IdRes int id) {
        if (rootView == null)
            // no view exists outside onCreateView..onDestroyView
            return null;

        // Unchecked cast, so asking for the wrong view type fails with ClassCastException at the
        // caller's assignment.
        return (T) rootView.findViewById(id);
    }

    /**
     * Same lookup as getFormattedString but with no format arguments.
     */
    public String getLocalizedString(int key) {
        Locale locale = LocaleUtils.getLocale(getContext());

        return LocalizedStrings.getString(key, getContext(), locale, null);

    }

    public String getFormattedString(int key, Object... args) {
        Locale locale = LocaleUtils.getLocale(getContext());

        return LocalizedStrings.getString(key, getContext(), locale, args);

    }
}
