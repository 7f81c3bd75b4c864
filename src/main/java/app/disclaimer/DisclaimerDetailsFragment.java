/*
 * Shows the full body of one disclaimer item, read from the serializable "disclaimer" argument, in
 * a single TextView. When the arguments, the item or the view are missing, setupViews leaves the
 * text unset and does not fail.
 */
package app.disclaimer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.bug.view.disclaimer.DisclaimerItem;
import com.instabug.library.R;

import ui.toolbar.BaseFragment;

public class DisclaimerDetailsFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public TextView detailsView;

    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_lyt_disclaimer_details;
    }

    @Override
    public final void setupViews(View view, Bundle bundle) {
        this.detailsView = (TextView) findView(R.id.instabug_disclaimer_details);
        if (getArguments() != null) {
            DisclaimerItem disclaimerItem = (DisclaimerItem) getArguments().getSerializable("disclaimer");
            if (!(disclaimerItem == null || this.detailsView == null)) {
                // A null body is shown as the text "null" because of String.valueOf.
                this.detailsView.setText(String.valueOf(disclaimerItem.getBody()));
            }
        }
    }
}
