/*
 * Package-private view contract for a vocab screen in this flow: it reports one vocab count, quiz
 * and loading states, an empty-set message and toast text.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import android.content.Context;

import com.galvenor.fluentu.ui.inbetween_flow.BaseInbetweenView;

interface InbetweenVocabView
        extends BaseInbetweenView {

    void setVocabCount(int vocabCount);

    void startEndOfSession();

    void openPricingActivity();

    void updateLoadingState(boolean state);

    void updateQuizState(boolean state);

    void showEmptyVocabSetMessage();

    void showToastMessage(String message);

    Context provideContext();
}
