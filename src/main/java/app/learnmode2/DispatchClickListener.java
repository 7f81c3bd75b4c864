/*
 * Routes a click to one of several unrelated screen actions, chosen by the integer code fixed at
 * construction. Codes 0 to 10 each have a branch, and any other code falls to the daily-goal
 * branch. Each branch casts the stored target to the type that code expects, so pairing a code
 * with the wrong target throws ClassCastException only when the click happens.
 */
package app.learnmode2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.ui.custom.learn_mode.LetterInputView;
import com.galvenor.fluentu.ui.custom.learn_mode.EditTextDividedLetters;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatSettingsActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsActivity;
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalActivity;

import java.util.Calendar;

import app.streak2.StreakAlarms;
import app.content.DialogDismissListener;
import app.game.LearnModeFillFragment;
import app.learn.wordcard.WordCardFragment;
import app.menu.BuyButtonViewHolder;
import app.util.AppPreferences;
import learn.DismissListener;
import com.galvenor.fluentu.R;

public final class DispatchClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public DispatchClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // Code 0 handles a tap on a letter cell of a divided-letters field. Nothing happens
            // when the cell has no next/previous listener or the field has clicks locked.
            case 0 -> {
                LetterInputView cell = (LetterInputView) target;
                LetterInputView.OnNextPreviousListener listener = cell.listener;
                if (listener != null) {
                    int id = cell.getId();
                    EditTextDividedLetters letters = ((EditTextDividedLetters.NextPreviousListener) listener).outer;
                    if (!letters.lockClicks) {
                        // letterViews is looked up by view id. A cell holding text reopens the
                        // keyboard, while an empty or missing cell resets the whole field;
                        // onLetterClicked fires in both cases.
                        LetterInputView clicked = letters.letterViews.get(id);
                        if (clicked != null && clicked.getText() != null && !clicked.getText().isEmpty()) {
                            clicked.showKeyboard();
                        } else {
                            letters.reset();
                        }
                        OnEditTextChangedListener changedListener = letters.editTextListener;
                        if (changedListener != null) {
                            changedListener.onLetterClicked();
                        }
                    }
                }
            }
            case 1 -> ((InbetweenContentActivity) target).startLearnSession();
            // Code 2 walks from the course row's presenter to its adapter's listener, which must
            // be the course activity, and opens pricing there.
            case 2 -> ((InbetweenCourseActivity) ((CourseAdapter) ((CourseAdapter.CoursePresenter) target).getBindingAdapter()).listener).openPricing();
            // Code 3 asks the user to confirm quitting the quiz. Cancel only dismisses the dialog,
            // and Quit hands control to DismissListener with the activity.
            case 3 -> {
                LearnModeActivity activity = (LearnModeActivity) target;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.quit);
                builder.setMessage(R.string.leave_quiz_message);
                builder.setNegativeButton(activity.getString(R.string.cancel), new DialogDismissListener(1));
                builder.setPositiveButton(R.string.quit, new DismissListener(activity));
                builder.show();
            }
            // Code 4 schedules the streak alarm for today's date, at the hour and minute set on
            // the time picker, with seconds set to zero.
            case 4 -> {
                CheatSettingsActivity activity = (CheatSettingsActivity) target;
                Calendar calendar = Calendar.getInstance();
                // getHour and getMinute exist on TimePicker only from API 23; older devices use
                // the deprecated getCurrentHour and getCurrentMinute.
                if (Build.VERSION.SDK_INT >= 23) {
                    calendar.set(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH),
                            activity.binding.tpAlarm.getHour(),
                            activity.binding.tpAlarm.getMinute(),
                            0);
                } else {
                    calendar.set(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH),
                            activity.binding.tpAlarm.getCurrentHour(),
                            activity.binding.tpAlarm.getCurrentMinute(),
                            0);
                }
                StreakAlarms.scheduleStreakAlarm(activity, calendar.getTimeInMillis());
            }
            case 5 -> ((EndOfSessionRfrActivity) target).presenter.goNext();
            // Code 6 uses the clicked view's id to identify which item's state is set to true.
            case 6 -> ((WordCardFragment) target).presenter.setItemState(v.getId(), true);
            // Code 7 targets the WordCardFragment in app.game.plan, not the one imported above.
            case 7 -> ((app.game.plan.WordCardFragment) target).answerInput.reset();
            // Code 8 toggles between the on-screen block keyboard and the system keyboard. The
            // button label always names the other mode, and the choice is stored in preferences.
            case 8 -> {
                LearnModeFillFragment fragment = (LearnModeFillFragment) target;
                if (fragment.binding.blockContainer.getVisibility() == View.VISIBLE) {
                    fragment.setKeyboardVisible(false);
                    fragment.binding.switchInputButton.setText("Use block");
                    fragment.binding.answerEditText.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) fragment.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        // SHOW_FORCED keeps the soft keyboard open even though it was not opened
                        // by an explicit user tap on the field.
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                    AppPreferences.getInstance().setWqCustomKeyboard(false);
                } else {
                    fragment.setKeyboardVisible(true);
                    fragment.binding.switchInputButton.setText("Use keyboard");
                    fragment.binding.answerEditText.clearFocus();
                    fragment.hideSoftKeyboard();
                    AppPreferences.getInstance().setWqCustomKeyboard(true);
                }
            }
            case 9 -> {
                BuyButtonViewHolder holder = (BuyButtonViewHolder) target;
                Context context = holder.itemView.getContext();
                Intent intent = PricingActivity.newIntent(holder.itemView.getContext());
                // A null options bundle starts the pricing screen with default transition
                // behaviour.
                ContextCompat.startActivity(context, intent, null);
            }
            case 10 -> {
                SettingsActivity activity = (SettingsActivity) target;
                // Request code 102 lets SettingsActivity identify this screen's result when it
                // returns.
                activity.startActivityForResult(new Intent(activity, SettingsNotificationsActivity.class), 102);
            }
            // Any code other than 0 to 10 ends here, so the target must then be a
            // SelectDailyGoalActivity.
            default -> {
                SelectDailyGoalActivity activity = (SelectDailyGoalActivity) target;
                // The screen's item callback saves the adapter's chosen goal (its argument is
                // not read).
                activity.onItemClick(activity.adapter.getChosenModel());
            }
        }
    }
}
