package ui.toolbar;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.instabug.library.R;

import app.support.KeyboardUtils;

public abstract class ToolbarFragment<P extends BasePresenter> extends BaseFragment<P> {
    /**
     * Subclasses should implement this {@link View.OnClickListener#onClick(View) onClick(view)} handler to decide the behaviour
     * when close button is triggered.
     */
    public abstract void onCloseClicked();

    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_fragment_toolbar;
    }

    @Override
    public final void setupViews(View rootView, Bundle savedInstanceState) {
        // closing by the top right button.
        @Nullable ImageButton topRightCloseButton = findView(R.id.instabug_btn_toolbar_right);
        if (topRightCloseButton != null)
            topRightCloseButton.setOnClickListener(new CloseClickListener(this));

        // back button to go back on the same activity.
        @Nullable ImageButton leftBackButton = findView(R.id.instabug_btn_toolbar_left);
        if (leftBackButton != null)
            leftBackButton.setOnClickListener(new BackClickListener(this));

        // injecting view stub to allow later on to inflate it.
        @Nullable ViewStub toolbarStub = findView(R.id.instabug_content);
        if (toolbarStub != null) {
            // providing the layout to bind on the stub's frame.
            toolbarStub.setLayoutResource(getContentLayoutId());
            // placing there the real layout.
            toolbarStub.inflate();
        }

        // forwarding calls to let participant subclasses use the inflated content for their initialization
        setupContent(rootView);

        // getting the right title message
        String title = getTitle();
        if (this.rootView != null) {
            // setting the title
            @Nullable TextView titleView = findView(R.id.instabug_fragment_title);
            if (titleView != null)
                titleView.setText(title);
        }
    }

    @LayoutRes
    public abstract int getContentLayoutId();

    /**
     * This method is invoked when the children of toolbar fragment have an interest in interacting with
     * the contents in the toolbar view.
     *
     * @param view the fragment's root view, including the inflated content.
     */
    public abstract void setupContent(View view);

    /**
     * @return The title inside the toolbar or empty.
     */
    public abstract String getTitle();

    /**
     * Called when the back button is triggered; subclasses may override this behaviour.
     */
    public void onBackClicked() {
        // the default back button behaviour.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity);
            activity.onBackPressed();
        } else {
            Log.w(ToolbarFragment.class.getSimpleName(), "onCloseButtonClicked can't be executed due to null getActivity() reference");
        }
    }
}
