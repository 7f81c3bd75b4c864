/*
 * Rx consumer for the vocab load in FlashcardPresenter. Action 0 sends the words to the view as
 * captions, and any other action reports a load error.
 */
package flashcard.callbacks;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import app.content.ContentView;

import com.galvenor.fluentu.utils.Utils;

import java.util.List;

import retrofit2.HttpException;
import com.galvenor.fluentu.R;

public final class ResultConsumer implements Consumer {

  public final FlashcardPresenter presenter;
  public final int action;

  public ResultConsumer(FlashcardPresenter presenter, int action) {
    this.action = action;
    this.presenter = presenter;
  }

  @Override
  public void accept(Object o) {
    switch (action) {
      case 0:
        List vocabWords = (List) o;
        ContentView view = presenter.view;
        List filtered = vocabWords;
        // Five or fewer words, or previewOnly set to true, pass the whole list through.
        if (!presenter.previewOnly && filtered.size() > 5) {
          filtered = vocabWords.subList(0, 5);
        }
        view.showCaptions(vocabWords.size(), filtered);
        return;
      default:
        Throwable e = (Throwable) o;
        e.printStackTrace();
        Timber.e(e);
        // An HttpException caused by an expired access or refresh token shows nothing. Any other
        // error, such as an IOException, shows the server error text while a view is attached.
        if (presenter.view != null && (!(e instanceof HttpException) || !Utils.isAccessOrRefreshTokenExpired(e))) {
          presenter.view.showError(presenter.context.getString(R.string.server_error));
        }
        return;
    }
  }
}
