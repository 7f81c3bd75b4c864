/*
 * Custom popup view that inflates the streak-restore layout into itself, fills its title and
 * description from two numbers, and forwards its restore and cancel button taps to one optional
 * listener. Callers set the text with setStreakRecoveryNumber and register a callback with
 * setListener; taps made while no listener is set are ignored.
 */
package com.galvenor.fluentu.ui.daily_goal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvenor.fluentu.R;

public class StreakRecoveryView extends ConstraintLayout {
    /**
     * Bound in init right after inflation; setStreakRecoveryNumber relies on them being non-null.
     */
    TextView tVtitle, tVDesc;

    /**
     * Receives the two button taps; only one listener is held, so a later setListener replaces the
     * earlier one.
     */
    public interface OnRestoreListener {
        void onRestoreClick();

        void onCancelClick();
    }

    OnRestoreListener listener;

    public StreakRecoveryView(Context context) {
        this(context, null);
    }

    public StreakRecoveryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs exactly once whichever constructor is
     * used.
     */
    public StreakRecoveryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's views under this ConstraintLayout,
        // which is why the findViewById calls below can find them.
        inflate(getContext(), R.layout.layout_restore_streak, this);
        tVtitle = findViewById(R.id.tvRestoreStreakTitle);
        tVDesc = findViewById(R.id.tvRestoreDesc);
        findViewById(R.id.bRestore).setOnClickListener(v -> onRestoreClick());
        findViewById(R.id.bRestoreCancel).setOnClickListener(v -> onCancelClick());
        setBackgroundResource(R.drawable.ic_popup_shadow);
    }

    void onRestoreClick() {
        if (listener != null) listener.onRestoreClick();
    }

    void onCancelClick() {
        if (listener != null) listener.onCancelClick();
    }

    /**
     * number fills the first format argument of both strings, while pointsCount is used only by
     * the description; for example (3, 50) gives 3 to the title and 3 and 50 to the description.
     */
    public void setStreakRecoveryNumber(int number, int pointsCount) {
        tVtitle.setText(getContext().getString(R.string.days_streak_lost, number));
        tVDesc.setText(getContext().getString(R.string.days_streak_restore_desc, number, pointsCount));
    }

    public void setListener(OnRestoreListener listener) {
        this.listener = listener;
    }
}
