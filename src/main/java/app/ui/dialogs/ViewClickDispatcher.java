/*
 * One click listener serves several screens: the int kind picks the action, and the target is cast
 * to the type that kind expects. A kind paired with the wrong target therefore fails with
 * ClassCastException only when clicked. Kinds 0 to 7, 9 and 10 run screen actions. Kind 8, kind 11
 * and any other value throw UnsupportedOperationException.
 */
package app.ui.dialogs;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.UnderLinedEditText;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsActivity;
import com.galvenor.fluentu.ui.start.StartTabHostActivity;

import app.learn.LearnCaptionFragment;
import app.util.TextUtils2;
import app.learnmode2.Validator;
import app.game.LearnModeFillFragment;
import app.browse.view.ConfirmDismissListener;
import app.content2.ContentAdapter;
import app.rating.RatingFragment;
import app.callbacks3.CompletionListener;
import flashcard.callbacks.DialogClickListener;
import com.galvenor.fluentu.ui.settings.SettingsFragment;
import search.SearchFragment;

import java.util.Iterator;

/**
 * Click listener shared by several screens; the kind selects the action run on the target.
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * Its runtime type must match what the case for kind casts it to.
     */
    public final Object target;
    public final int kind;

    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Cancel button of LoadingDialog2. dismiss sets the cancelled flag first, so the
            // animation listener stays silent and onDismissed is reported once, from here.
            case 0 -> {
                LoadingDialog2 dialog = (LoadingDialog2) this.target;
                dialog.dismiss();
                if (dialog.callback != null) {
                    dialog.callback.onDismissed();
                }

                dialog.binding.progressBar.clearAnimation();
            }
            case 1 -> {
                ContentDetailActivity activity = (ContentDetailActivity) this.target;
                ContentDetailActivity.Companion launcher = ContentDetailActivity.Companion;
                // Kotlin's parameter check throws NullPointerException naming "this$0" if the
                // activity is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens the rating sheet for the activity's content id with the type "content";
                // its close callback is a CompletionListener on the activity.
                RatingFragment ratingFragment = RatingFragment.Companion.newInstance(activity.contentId, "content");
                ratingFragment.setCloseCallback(new CompletionListener(activity));
                ratingFragment.show(activity.getSupportFragmentManager(), "rate_content_fragment");
            }
            case 2 -> {
                LearnCaptionFragment fragment = (LearnCaptionFragment) this.target;
                int initialIndex = LearnCaptionFragment.INITIAL_INDEX;
                // Each word view carries its WordViewModel as its tag.
                WordViewModel word = (WordViewModel) view.getTag();
                // A word opens the lookup screen only if it is not ignored and its trimmed
                // traditional form is not one of TextUtils2's ignored symbols.
                if (!word.isIgnored() && !TextUtils2.isIgnoredSymbol(word.getTraditional().trim())) {
                    // The lookup intent gets the definition id, false, whether the caption is
                    // Chinese, and the content id from the fragment's arguments.
                    android.content.Intent intent = LearnModeWordLookupActivity.createLearnModeIntent(fragment.getActivity(), word.getDefinitionId(), false, fragment.presenter.isChineseCaption(), fragment.getArguments().getLong("content_id_bundle"));
                    fragment.startActivity(intent);
                }
            }
            case 3 -> SWQuestionFragment.checkRecordPermission((SWQuestionFragment) this.target);
            case 4 -> {
                // Hint button of the fill-in exercise; the expected answer is stored as the
                // input's tag.
                UnderLinedEditText editText = ((LearnModeFillFragment) this.target).binding.answerInput;
                String expected = editText.getTag().toString();
                String typed = editText.getText().toString();
                // A one-character answer is filled in whole, with the cursor at the end.
                if (expected.length() == 1) {
                    editText.setText(expected);
                    editText.setSelection(expected.length());
                } else {
                    // Hint: appends the next expected character, or replaces the first wrong one.
                    for (int index = 0; index < expected.length(); ++index) {
                        // Typed text is a correct prefix that is too short. For example, expected
                        // "abc" and typed "ab" reach index 2 here and become "abc".
                        if (typed.length() <= index) {
                            String corrected = new StringBuilder().append(typed).append(expected.charAt(index)).toString();
                            editText.setText(corrected);
                            editText.setSelection(corrected.length());
                            break;
                        }

                        Validator validator = editText.validator;
                        int next = index + 1;
                        // The input's validator judges the one typed character at this index; if
                        // every typed character passes and none is missing, the loop ends without
                        // changing the text.
                        boolean valid = validator.validate(index, typed.substring(index, next));
                        if (!valid) {
                            String corrected;
                            if (index > 0) {
                                // Only the rejected character is swapped. For example, expected
                                // "abc" and typed "axc" fail at index 1 and become "abc". The
                                // cursor moves to the end.
                                corrected = typed.substring(0, index) + expected.charAt(index) + typed.substring(next);
                                editText.setText(corrected);
                                editText.setSelection(corrected.length());
                            } else {
                                // At index 0 there is no prefix: typed "xbc" against "abc" becomes
                                // "abc".
                                corrected = expected.charAt(index) + typed.substring(next);
                                editText.setText(corrected);
                                editText.setSelection(corrected.length());
                            }
                            break;
                        }
                    }
                }
            }
            // Forwards the click to the content host of the adapter behind this view holder.
            case 5 -> ((ContentAdapter.ActionViewHolder) this.target).adapter.contentHost.onActionClicked();
            case 6 -> {
                SearchFragment fragment = (SearchFragment) this.target;
                int defaultType = SearchFragment.defaultType;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Asks the search presenter for page 1.
                fragment.getPresenter().loadPage(1);
            }
            case 7 -> {
                PricingActivity activity = (PricingActivity) this.target;
                // Selects the annual plan and clears the monthly one.
                activity.binding.ppvAnnual.setActive(true);
                activity.binding.ppvMonthly.setActive(false);
            }
            case 8 -> {
                SettingsActivity activity = (SettingsActivity) this.target;
                int defaultValue = SettingsActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A settings-item click of the other settings presenter; nothing builds this kind.
                throw new UnsupportedOperationException("SettingsActivity item click: other-generation presenter, not used here");
            }
            case 9 -> {
                SettingsFragment fragment = (SettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                Intrinsics.checkNotNull(context);
                // Asks for confirmation before logging out; the positive button hands off to a
                // DialogClickListener on the fragment.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(fragment.getString(R.string.logout_from_account));
                builder.setMessage(fragment.getString(R.string.are_you_sure_logout));
                builder.setPositiveButton(fragment.getString(R.string.logout), new DialogClickListener(fragment, 2));
                builder.setNegativeButton(fragment.getString(R.string.cancel), new ConfirmDismissListener(1));
                AlertDialog dialog = builder.create();
                Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                dialog.show();
                // The buttons exist only after show, so they are resized afterwards; -2 and -1 are
                // DialogInterface's negative and positive buttons.
                dialog.getButton(-2).setTextSize(14F);
                dialog.getButton(-1).setTextSize(14F);
            }
            case 10 -> {
                SettingsNotificationsActivity activity = (SettingsNotificationsActivity) this.target;
                int initialState = SettingsNotificationsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens the notification time picker.
                activity.showTimePicker();
            }
            case 11 -> {
                // The start screen showing the subscription's plan: the StartTabHostActivity here
                // gets plans from its own presenter, and nothing builds this kind.
                throw new UnsupportedOperationException("StartTabHostActivity plan display: other-generation presenter, not used here");
            }
            default -> {
                throw new UnsupportedOperationException("bug-reporting SDK feature-request view click: library-internal, not used here");
            }
        }

    }
}
