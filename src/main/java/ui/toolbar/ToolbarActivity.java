package ui.toolbar;

import android.view.ViewStub;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import com.instabug.library.InstabugCore;
import com.instabug.library.R;

/**
 * Activity with a toolbar that hosts its content in a view stub.
 */
public abstract class ToolbarActivity<P extends BasePresenter> extends BaseActivity<P> {
    /**
     * Null when the layout has no view with the toolbar id.
     */
    public Toolbar toolbar;

    @LayoutRes
    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_toolbar_activity;
    }

    /**
     * Final so every subclass gets the same toolbar and stub setup; content is supplied through
     * getContentLayoutId.
     */
    @Override
    public final void initViews() {
        toolbar = findViewById(R.id.instabug_toolbar);

        if (toolbar != null) {
            // toolbar colors customization
            toolbar.setBackgroundColor(InstabugCore.getPrimaryColor());

            // "hijack/replace" of the activity's actionbar by this toolbar
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().n(true);
            }

            // Set after the toolbar becomes the action bar.
            toolbar.setNavigationIcon(R.drawable.ibg_core_ic_close);
        }


        // initializing the content stub
        ViewStub contentStub = findViewById(R.id.instabug_content);
        // providing the layout to bind on the stub's frame.
        contentStub.setLayoutResource(getContentLayoutId());
        // placing there the real layout.
        contentStub.inflate();
        // forwarding calls to let participant components use the inflated content for their initialization
        onContentInflated();
    }

    @LayoutRes
    public abstract int getContentLayoutId();

    public abstract void onContentInflated();
}
