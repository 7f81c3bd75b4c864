/*
 * Checks that a toolbar, a title and an image container exist under the given root, then returns
 * an empty binding that keeps none of them. A missing view ends the checks and produces a
 * NullPointerException naming its resource ID.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galvenor.fluentu.R;

import androidx.viewbinding.ViewBindings;

public final class ToolbarContentBinding {

    public static ToolbarContentBinding bind(View root) {
        int id;
        missingId:
        {
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }

            TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            View imageContainer = ViewBindings.findChildViewById(root, R.id.pick_players_image_container);
            if (imageContainer == null) {
                id = R.id.pick_players_image_container;
                break missingId;
            }

            // The root view is expected to be a RelativeLayout.
            RelativeLayout rootView = (RelativeLayout) root;
            return new ToolbarContentBinding();
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
