package app.ui2;

import android.content.Intent;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;

import app.base.StarRatingFragment;

import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;

import java.util.Arrays;
import android.view.View;

/**
 * Dispatches on kind. target must match the cast of its branch.
 */
public final class ClickActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ClickActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The bar's delayed hide; its posted-hide flag and start time are private to the
                // widget, which resets them itself, so only the public visibility step stays.
                ((ContentLoadingProgressBar) this.target).setVisibility(View.GONE);
                return;
            case 1:
                // A table-observer tracker resetting its trigger state under its locks: the
                // tracker is internal to its library.
                throw new UnsupportedOperationException("observed-table tracker reset: library-internal, not used here");
            case 2:
                StarRatingFragment fragment = (StarRatingFragment) this.target;
                int size = fragment.starList.size();
                int index = 0;
                int rating = 0;
                // The rating is the position of the last selected star.
                while (index < size) {
                    int next = index + 1;
                    if (((ImageView) fragment.starList.get(index)).isSelected()) {
                        rating = next;
                    }
                    index = next;
                }
                // Only exactly 5 calls onDismiss. Every other rating, including 0, calls onAccept.
                // Stars are reset afterwards in both cases.
                if (rating == 5) {
                    fragment.getItemListener().onDismiss();
                } else {
                    fragment.getItemListener().onAccept();
                }
                fragment.dismiss();
                return;
            case 3:
                SCQuestionFragment questionFragment = (SCQuestionFragment) this.target;
                // Items load only while no answer is collected, so repeated runs do not reload.
                if (questionFragment.answers.isEmpty()) {
                    questionFragment.getPresenter().loadData();
                }
                return;
            case 4:
                UpdatingActivity updatingActivity = (UpdatingActivity) this.target;
                boolean isSignupFlow = updatingActivity.isSignupFlow;
                Intent intent = new Intent(updatingActivity, MenuActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("after_sync_screen_key", true);
                // Passes on whether this run came from the signup flow.
                intent.putExtra("is_signup_flow", isSignupFlow);
                updatingActivity.startActivity(intent);
                return;
            default:
                // A push SDK's manager refreshing its registration: no such SDK stands here.
                throw new UnsupportedOperationException("push manager refresh: library-internal, not used here");
        }
    }
}
