/*
 * Inflates a two-box row into this ConstraintLayout and forwards taps on the two boxes to one
 * optional ChoiceListener: one box calls onPrimaryClick, the other onSecondaryClick. The listener
 * can be set or replaced at any time, and taps that arrive while it is null are ignored.
 */
package app.streak;

import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvenor.fluentu.R;

public final class ChoiceLayout extends ConstraintLayout {
    public ChoiceListener listener;
    public TextView titleView;
    public TextView subtitleView;

    public ChoiceLayout(FragmentActivity activity) {
        super(activity, null, 0);
        // Passing this as the root attaches the inflated views as children, so the findViewById
        // calls below only find them after this line.
        View.inflate(getContext(), R.layout.activity_media_list_item, this);
        this.titleView = (TextView) findViewById(R.id.itemMediaListAuthor);
        this.subtitleView = (TextView) findViewById(R.id.itemMediaListTitle);
        findViewById(R.id.home_counter_box).setOnClickListener(this::onPrimaryBoxClick);
        findViewById(R.id.home_streak_box).setOnClickListener(this::onSecondaryBoxClick);
        setBackgroundResource(R.drawable.ic_shop_accept);
    }

    private void onSecondaryBoxClick(View view) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        ChoiceListener choiceListener = this.listener;
        if (choiceListener != null) {
            choiceListener.onSecondaryClick();
        }
    }

    private void onPrimaryBoxClick(View view) {
        ChoiceListener choiceListener = this.listener;
        if (choiceListener != null) {
            choiceListener.onPrimaryClick();
        }
    }

    public void setListener(ChoiceListener choiceListener) {
        this.listener = choiceListener;
    }

    public interface ChoiceListener {
        void onPrimaryClick();

        void onSecondaryClick();
    }
}
