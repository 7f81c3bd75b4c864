/*
 * View contract the RFR set presenter drives: it pushes word counts, titles, dialogue lists,
 * caption-sync progress and dialogue playback positions to the screen, and asks the screen for a
 * Context.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import android.content.Context;

import com.galvenor.fluentu.ui.inbetween_flow.BaseInbetweenView;
import com.galvenor.fluentu.ui.inbetween_flow.model.DialogueModel;

import java.util.List;

public interface InbetweenRfrSetView
        extends BaseInbetweenView {

    void updateWordsCount(int known, int all);

    void initializeWith(String title, String[] vocabSetNames);

    void hideDialogueList();

    void hideProgressCaptionSync();

    void showProgressCaptionSync();

    /**
     * Takes a boxed Long, so a null count is possible here, unlike the int counts elsewhere.
     */
    void setCaptionsCount(Long count);

    Context provideContext();

    void startEndOfSession();

    void openPricingActivity();

    void updateLoadingState(boolean state);

    void setDialogueList(List<DialogueModel> dialogueModels);

    void doneDialogPlay(int position);

    void startDialogPlay(int position, boolean forward);
}
