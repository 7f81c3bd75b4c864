/*
 * Shows a dialog that cannot be cancelled, asking whether the user enjoys the app and offering a
 * list of actions. onCreate injects the presenter through a settings component and binds this
 * dialog as its view. onCreateDialog builds the list and routes each tap, and onDestroyView clears
 * the listener and unbinds. The first action hands the listener on to a FeedbackAlertDialog, which
 * then reports completion. The other two actions record the decision through the presenter and
 * call onComplete here. Every tap dismisses this dialog.
 */
package com.galvenor.fluentu.ui.review;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerSettingsComponent;

import javax.inject.Inject;

public class ReviewAlertDialog extends DialogFragment implements IReviewView {

    @Inject
    IReviewAppPresenter presenter;

    /**
     * May be null; it is checked before each call and cleared in onDestroyView.
     */
    private OnReviewListener listener;

    public void setListener(OnReviewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before bindView, because presenter stays null until inject fills
        // it.
        DaggerSettingsComponent.builder()
                .applicationComponent(FluentUApplication.Companion.getAppComponent(getContext()))
                .build().inject(this);
        presenter.bindView(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.enjoying_title)
                .setItems(R.array.enjoy_app_actions, (dialogInterface, which) -> {
                    // which is the tapped index in R.array.enjoy_app_actions, so the order of that
                    // array must match cases 0 to 2. Any other index skips the switch and only
                    // dismisses.
                    switch (which) {
                        case 0:
                            FeedbackAlertDialog feedbackDialog = new FeedbackAlertDialog();
                            feedbackDialog.setListener(listener);
                            if (getActivity().getSupportFragmentManager() != null) {
                                feedbackDialog.show(getActivity().getSupportFragmentManager(), "FeedbackDialog");
                            }
                            break;
                        case 1:
                            presenter.neverDisplayAppReview();
                            if (listener != null) {
                                listener.onComplete();
                            }
                            break;
                        case 2:
                            presenter.showAppReviewLater();
                            if (listener != null) {
                                listener.onComplete();
                            }
                            break;
                    }

                    // Runs after every branch, including right after the feedback dialog is shown,
                    // so the feedback dialog takes this dialog's place on screen.
                    dismiss();
                });
        final AlertDialog dialog = builder.create();
        // Both settings are needed. This line blocks taps outside the dialog, and
        // setCancelable(false) on the fragment blocks the back button, so the user has to pick an
        // item.
        dialog.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        final ListView listView = dialog.getListView();
        listView.setDivider(new ColorDrawable(0xFF888888));
        listView.setDividerHeight(1);
        listView.setFooterDividersEnabled(false);
        listView.addFooterView(new View(getContext()));
        return dialog;
    }

    @Override
    public Context provideContext() {
        return getContext();
    }

    @Override
    public void onDestroyView() {
        // The listener is cleared before unbinding so that no completion callback reaches the host
        // once the view is gone.
        this.listener = null;
        presenter.unBindView();
        super.onDestroyView();
    }

}
