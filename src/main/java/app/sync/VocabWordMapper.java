/*
 * Builds a VocabWord for a word view model from the definition that the map holds under its
 * definition id. The word gets its translation, audio, display entity, pronunciation, pinyin and
 * one line of grammar tags. Each tag is set in parentheses and empty ones are dropped. For
 * example, an empty quantity, gender m and part of speech verb, with the rest empty, give "(m)
 * (verb)". A missing middle tag leaves a double space between its neighbours.
 */
package app.sync;

import io.reactivex.functions.Function;
import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

import java.util.Map;

import app.util.AppPreferences;
import app.util.LanguageUtils;

public final class VocabWordMapper implements Function {
    public final VocabSyncRepository repository;
    public final Map definitions;

    public VocabWordMapper(VocabSyncRepository repository, Map definitions) {
        this.repository = repository;
        this.definitions = definitions;
    }

    @Override
    public final Object apply(Object o) {
        VocabSyncRepository repository = this.repository;
        Map definitions = this.definitions;
        WordViewModel model = (WordViewModel) o;
        VocabWord word = new VocabWord();
        // The map must hold every definition id that passes through; without one, definition is
        // null and the next getter throws.
        FDefinition definition = (FDefinition) definitions.get(model.getDefinitionId());
        word.setDefinitionId(model.getDefinitionId());
        word.setTranslation(definition.getEngDefinition());
        word.setAudio(definition.getAudio());
        boolean isGrammar = definition.getIsGrammar() != null && definition.getIsGrammar().intValue() == 1;
        String entity;
        // A grammar entry uses its grammar form only when that form is non-empty; otherwise the
        // plain entity of the same script is used. The isNotTraditionalChinese branch reads the
        // Trad fields and the other branch reads the simplified ones.
        if (repository.isNotTraditionalChinese()) {
            if (isGrammar && !TextUtils.isEmpty(definition.getGrammarEntTrad())) {
                entity = definition.getGrammarEntTrad();
            } else {
                entity = definition.getEntityTrad();
            }
        } else if (isGrammar && !TextUtils.isEmpty(definition.getGrammarEntSimpl())) {
            entity = definition.getGrammarEntSimpl();
        } else {
            entity = definition.getEntitySimple();
        }
        // Capitalized definitions get an upper-case first letter with the rest lower-case, e.g.
        // hELLO becomes Hello; an empty entity is left unchanged.
        String grammarWord = definition.getIsCapitalized() != null && definition.getIsCapitalized().intValue() == 1
                && entity.length() > 0
                ? entity.substring(0, 1).toUpperCase() + entity.substring(1).toLowerCase()
                : entity;
        word.setWordPronounce(definition.getEntitySimple());
        word.setGrammarWord(grammarWord);
        // Pinyin is kept only for Chinese or Japanese user languages, and the grammar pinyin is
        // preferred when it is non-empty. All other languages get an empty string.
        if (LanguageUtils.isChineseOrJapanese(AppPreferences.getInstance().getUserLang())) {
            word.setPinyin(TextUtils.isEmpty(definition.getGrammarPinyin()) ? definition.getPhrasePinyin()
                    : definition.getGrammarPinyin());
        } else {
            word.setPinyin("");
        }
        // empty and missing parts leave "()" or "(null)", which are removed
        word.setExtraInfo(String.format("(%s) (%s) (%s) (%s) (%s) (%s) ",
                definition.getFQuantity() != null ? definition.getFQuantity().getName() : "", definition.getGender(),
                definition.getFPartOfSpeech() != null ? definition.getFPartOfSpeech().getName() : "",
                definition.getFTense() != null ? definition.getFTense().getName() : "",
                definition.getFStyle() != null ? definition.getFStyle().getName() : "",
                definition.getFPerson() != null ? definition.getFPerson().getName() : "").replace("()", "")
                .replace("(null)", "").trim());
        word.setTranslation(definition.getEngDefinition());
        return word;
    }
}
