/*
 * When its callback closes, reloads the ratings through the activity's presenter, which must be a
 * FlashcardPresenter or the cast fails.
 */
package flashcard.callbacks;

import app.rating.CloseCallback;

import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;

public final class ReloadContentListener implements CloseCallback {

  public final InbetweenFlashcardActivity activity;

  public ReloadContentListener(InbetweenFlashcardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClose() {
    ((FlashcardPresenter) activity.presenter).loadRatings();
  }
}
