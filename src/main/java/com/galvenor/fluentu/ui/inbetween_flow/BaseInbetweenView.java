/*
 * Declares the calls a screen in the in-between flow must accept so the code driving it can push
 * bound data, access dialogs, vocabulary lists, audio playback state, messages and navigation to
 * it. It extends BaseView and holds no state of its own.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import com.galvenor.fluentu.ui.BaseView;
import com.galvenor.fluentu.ui.inbetween_flow.model.InbetweenDataModel;
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel;

import java.util.List;

public interface BaseInbetweenView extends BaseView {

    void bindData(InbetweenDataModel data);

    void showStudentAccessDialog();

    void showNonStudentAccessDialog();

    void openBrowserWithUrl(String url);

    void showMessage(String msg);

    void setAddedVocabList(List<VocabModel> vocabList, int userTotalVocabCount);

    void setVocabList(List<VocabModel> vocabList, int userTotalVocabCount);

    /**
     * Playback for one item is reported by its list position; doneVocabPlay takes the same
     * position so the view can reset that item.
     */
    void startVocabPlay(int vocabPosition, boolean isSlow);

    void doneVocabPlay(int vocabPosition);

    void updateTextToSpeach();

    void showProgressBuildingObveNia();

    void startGame();
}
