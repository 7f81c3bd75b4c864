/*
 * Callbacks the presenter drives on the screen: showing the caption and the choices, marking or
 * highlighting the right answer, and reacting to playback.
 */
package app.learn;

import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;

import java.util.List;

public interface LearnCaptionView
{
	public void highlightCaption(long id);

	public void showCaption(LearnCaptionModel cm);

	public void markAnswer(long id);

	public void onPlayStarted(int id);

	public void onDontKnow();

	public void onPlayDone(int id);

	public void showCaptions(List<LearnCaptionModel> list);

	public void submitAnswer();
}
