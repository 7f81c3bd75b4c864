/*
 * Handles two Rx results for a ContentPresenter, picked by mode. A list of ratings drives the
 * progress display. A list of vocabulary words is stored on the presenter, and the words' audio
 * URLs are preloaded.
 */
package app.content;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FuRating;
import com.galvenor.fluentu.interactors.model.VocabWord;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class RatingConsumer implements Consumer {
    public final int mode;
    public final ContentPresenter owner;

    public RatingConsumer(ContentPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0:
                ContentPresenter presenter = owner;
                List list = (List) value;
                if (presenter.view != null) {
                    // Only the first rating is used, and rated above 0 becomes the third flag; a
                    // null or empty list shows 0.0, 0 and false. Nothing happens when no view is
                    // attached.
                    if (list != null && list.size() > 0) {
                        FuRating rating = (FuRating) list.get(0);
                        presenter.view.updateProgress(rating.getAvg(), rating.getCount(), rating.getRated() > 0);
                        return;
                    }
                    presenter.view.updateProgress(0.0F, 0, false);
                }
                break;
            default:
                ContentPresenter contentPresenter = owner;
                // The list is stored even when it is null or empty, replacing any earlier words.
                contentPresenter.vocabWords = (List<VocabWord>) value;

                if (contentPresenter.vocabWords != null && !contentPresenter.vocabWords.isEmpty()) {
                    ArrayList<String> urlsWithAudio = new ArrayList<>();
                    // Words with null or empty audio are skipped; repeated URLs stay as repeated
                    // entries.
                    for (VocabWord vocabWord : contentPresenter.vocabWords)
                        if (!TextUtils.isEmpty(vocabWord.getAudio()))
                            urlsWithAudio.add(vocabWord.getAudio());

                    // preloadAudio is called only with a non-empty list.
                    if (!urlsWithAudio.isEmpty()) {
                        contentPresenter.ttsManager.preloadAudio(urlsWithAudio);
                    }
                }
                break;
        }
    }
}
