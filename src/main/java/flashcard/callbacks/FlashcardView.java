package flashcard.callbacks;

import android.content.Context;

import app.content.ContentView;

/**
 * Contents view contract
 */
public interface FlashcardView extends ContentView {

  /**
   * Status is 1 for learning, 2 for learned, 3 for learned with full strength; value is a
   * percentage.
   */
  void showProgress(int status, int value, boolean locked);

  void setFavorite(Boolean isFavorite);

  void setRatingValue(Long ratingValue);
  /**
   * Average and count of the first rating row, and whether the user rated it.
   */
  void showRating(float average, int count, boolean rated);

  /**
   * Id is the vocab index from the playback tag.
   */
  void setProgressValue(float progress, int id, boolean slow);

  void showTitle(String message);

  void showText(String text);

  void hideProgress();

  Context getViewContext();

  void onFlashcardSubscribed();

  void onEmptySession(long flashcardId);
}
