/*
 * Contract the caption-choice screen calls into: speech playback, checking a chosen answer by id,
 * stepping the exercise forward, and layout hints. Through DataView it also has showItems,
 * showLoading and hideLoading, which the fragment uses to attach and release its view.
 */
package app.learn;

import app.base.DataView;

public interface LearnCaptionPresenter
extends DataView<LearnCaptionView>
{
	public void speakAnswer(int id,String audio,String pronounceText);

	public void checkAnswer(long id);

	public void goNextAfterCorrectAnswer();

	public boolean shouldAdjustTopMargin();

	public String getPronounceText();

	public void stopSpeech();

	public String getAudio();

	public void advance();

	public void setSpeechListener();

	public boolean isChineseCaption();

	public void speakWord(String audio, int id, String pronounceText, boolean slow);

	public void showAnswerFeedback(int result);

	public void onAnswerChecked();

	public void onPause();

	public void onDontKnow();

	public void loadCaptions();
}
