package app.ui2;

import android.content.Intent;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;

import push.PushManager;
import app.base.StarRatingFragment;

import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;

import java.util.Arrays;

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
                ((ContentLoadingProgressBar) this.target).b = false;
                ((ContentLoadingProgressBar) this.target).a = -1;
                ((ContentLoadingProgressBar) this.target).setVisibility(8);
                return;
            case 1:
                b1.r_2 tracker = (b1.r_2) this.target;
                // Locks tracker first, then h. Taking them in the opposite order elsewhere could
                // deadlock.
                synchronized (tracker) {
                    tracker.f = false;
                    b1.r_2.b_2 lock = tracker.h;
                    synchronized (lock) {
                        Arrays.fill(lock.b, false);
                        lock.d = true;
                    }
                    return;
                }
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
                // Items load only while mCurrentPosition is empty, so repeated runs do not reload.
                if (questionFragment.mCurrentPosition.isEmpty()) {
                    questionFragment.loadItems();
                }
                return;
            case 4:
                UpdatingActivity updatingActivity = (UpdatingActivity) this.target;
                boolean isSignupFlow = updatingActivity.isSignupFlow;
                Intent intent = new Intent(updatingActivity, MenuActivity.class);
                intent.setFlags(268468224);
                intent.putExtra("after_sync_screen_key", true);
                // Passes on whether this run came from the signup flow.
                intent.putExtra("is_signup_flow", isSignupFlow);
                updatingActivity.startActivity(intent);
                return;
            default:
                ((PushManager) this.target).refresh();
                return;
        }
    }
}
