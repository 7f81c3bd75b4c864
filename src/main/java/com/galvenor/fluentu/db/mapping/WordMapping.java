/*
 * Builds FWord rows from WordModel network items, either for words in a caption or for words in an
 * example. The single-word mapper fills a given or new row and sets its key only when the key is
 * positive. The two list methods choose the key and word id, then attach each row to its caption
 * or its example.
 */
package com.galvenor.fluentu.db.mapping;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.net.models.WordModel;

import io.reactivex.Observable;

import java.util.List;

public class WordMapping {


    public static FWord mappingWord(WordModel wordModel, FWord model, long pk, String wordId) {
        if (model == null) {
            model = new FWord();
        }
        // A pk of 0 or below leaves the row's key untouched; the example path relies on this by
        // passing 0.
        if (pk > 0)
            model.setPk(pk);
        model.setWordId(wordId);
        // The definition id is parsed as an int and widened to long; a null or empty id gives -1.
        model.setDefinition(TextUtils.isEmpty(wordModel.getDefinitionId()) ? -1L : (long) Integer.parseInt(wordModel.getDefinitionId()));
        model.setPinyin(wordModel.getPinyin());
        model.setSimplifyWord(wordModel.getSimplified());
        model.setTraditionalWord(wordModel.getTraditional());

        model.setType(wordModel.getType());
        model.setFeatured(wordModel.getFeatured());
        model.setIgnored(wordModel.getIgnored());
        model.setRemovedSpace(wordModel.getRemoveSpace());
        model.setOrdering(wordModel.getOrdering());
        model.setAudio(wordModel.getAudio());

        return model;
    }

    public static List<FWord> mappingWordList(List<WordModel> wordModels, Long captionId) {
        return Observable.fromIterable(wordModels)
                .map(word -> mappingWord(word, null, Long.valueOf(captionId
                        + String.valueOf(word.getId())), "capt_" + word.getId()))
                .doOnNext((newWord) -> newWord.setCaption(captionId))
                .toList()
                .toObservable()
                .blockingSingle();
    }

    public static List<FWord> mappingWordListExample(List<WordModel> models, String uuid) {
        return Observable.fromIterable(models)
                .map((model) -> mappingWord(model, null, 0L, model.getUuid()))
                .doOnNext((newWord) -> newWord.setExample(uuid))
                .toList()
                .toObservable()
                .blockingSingle();
    }
}
