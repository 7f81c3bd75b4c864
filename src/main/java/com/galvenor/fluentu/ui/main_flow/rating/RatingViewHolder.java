/*
 * Binds a rating prompt card. applyData sets the title and both button labels from the model's
 * RatingState, then attaches click handlers. A negative press in ENJOYING switches the model and
 * the state saved through SharedHelper to FEEDBACK and rebinds the card in place. Every other
 * press is forwarded to the OnRatingClickListener with the current state, unless
 * deleteRatingListener has cleared it.
 */
package com.galvenor.fluentu.ui.main_flow.rating;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.main_flow.BaseViewHolder;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import com.galvenor.fluentu.utils.SharedHelper;

public class RatingViewHolder extends BaseViewHolder{
    private TextView tvReviewTitle;
    private AppCompatButton btnReviewNegative;
    private AppCompatButton btnReviewPositive;
    private OnRatingClickListener ratingClickListener;
    private SharedHelper sharedHelper;

    public RatingViewHolder(View itemView, OnRatingClickListener ratingClickListener, SharedHelper sharedHelper) {
        super(itemView);
        tvReviewTitle = itemView.findViewById(R.id.tvReviewTitle);
        btnReviewNegative = itemView.findViewById(R.id.btnReviewNegative);
        btnReviewPositive = itemView.findViewById(R.id.btnReviewPositive);
        this.sharedHelper = sharedHelper;
        this.ratingClickListener = ratingClickListener;
    }

    /**
     * Clicks still run after this call. Only the ENJOYING-to-FEEDBACK switch on the negative
     * button still has an effect.
     */
    public void deleteRatingListener(){
        ratingClickListener = null;
    }

    @Override
    public void bindType(ListItem model, int position) {
        // The cast is unchecked, so the adapter must pass a RatingItemModel for this view type or
        // a ClassCastException follows.
        applyData((RatingItemModel)model, position);
    }

    public void applyData(final RatingItemModel ratingItemModel, final int position){
        // ERROR and EMPTY have no case, so the title and buttons keep whatever text they showed
        // last.
        switch (ratingItemModel.getState()){
            case RatingState.ENJOYING:
                tvReviewTitle.setText(itemView.getContext().getString(R.string.enjoying_app));
                btnReviewNegative.setText(itemView.getContext().getString(R.string.not_really));
                btnReviewPositive.setText(itemView.getContext().getString(R.string.review_popup_yes));
                break;
            case RatingState.RATING:
                tvReviewTitle.setText(itemView.getContext().getString(R.string.rating_on_playstore));
                btnReviewNegative.setText(itemView.getContext().getString(R.string.no_thanks));
                btnReviewPositive.setText(itemView.getContext().getString(R.string.ok_sure));
                break;
            case RatingState.FEEDBACK:
                tvReviewTitle.setText(itemView.getContext().getString(R.string.giving_feedback));
                btnReviewNegative.setText(itemView.getContext().getString(R.string.no_thanks));
                btnReviewPositive.setText(itemView.getContext().getString(R.string.ok_sure));
                break;
        }

        // The listeners are replaced on every bind, so each click reads the model of the most
        // recent bind.
        btnReviewNegative.setOnClickListener((View v) ->{
            // Example: the state is ENJOYING and the user taps negative. The model and
            // SharedHelper both become FEEDBACK, and the rebind shows the feedback texts. A second
            // negative tap then reaches onDoNotRatingClick with FEEDBACK.
            if (RatingState.ENJOYING == ratingItemModel.getState()) {
                ratingItemModel.setState(RatingState.FEEDBACK);
                sharedHelper.setRatingState(RatingState.FEEDBACK);
                applyData(ratingItemModel, position);
            }else if (ratingClickListener != null)ratingClickListener.onDoNotRatingClick(ratingItemModel.getState());
        });

        btnReviewPositive.setOnClickListener(v -> {
            // Both branches forward the current state to onAddRatingClick. The positive button
            // never changes the model itself, so any state change after it is up to the listener.
            if(RatingState.ENJOYING == ratingItemModel.getState()){
                if(ratingClickListener != null)ratingClickListener.onAddRatingClick(ratingItemModel.getState());
            }else{
                if(ratingClickListener != null)ratingClickListener.onAddRatingClick(ratingItemModel.getState());
            }
        });
    }
}
