/*
 * The word lookup screen's view, which also takes the speech view callbacks from BaseTTSCallback.
 * Other code pushes definition and example models, progress, errors, popups and access dialogs to
 * it. It pulls back the content id, captions, examples, origin and depth that the view holds.
 */
package com.galvenor.fluentu.ui.wordlookup;

import android.content.Context;

import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.utils.speech.BaseTTSCallback;

import java.util.List;

public interface IWordLookupView extends BaseTTSCallback.ISpeechView{

    void updateTextToSpeach();

    void showAddWordToSets();

    void openBrowserWithUrl(String url);

    Context provideContext();

    void showStudentAccessDialog();

    void showNonStudentAccessDialog();

    void updateVocabCount(long count);

    void showAddedPopup(long wordUUID);

    void showRemovedPopup();

    void bindDefinitionView(DefinitionViewModel response, boolean isFromError);

    void bindExamplesView(List<ExampleViewModel> list);

    long getContentId();

    String getCaptionInLearn();

    String getCaptionInLocale();

    String getExamplenLearn();

    String getExampleInLocale();

    String openedFrom();

    long getDepth();

    void showProgress();

    void hideProgress();

    void showError(String msg);

    void openPricingActivity();

    void noInternetError();
}
