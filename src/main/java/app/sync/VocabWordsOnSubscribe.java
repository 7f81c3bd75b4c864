/*
 * ObservableOnSubscribe that reads the words of one flashcard with a raw SQL query, emits one
 * VocabWord per row, then completes. The language setting picks which text columns fill the
 * grammar word. The user language decides whether pinyin is set. Each subscription runs the query
 * again.
 */
package app.sync;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import android.database.Cursor;
import android.text.TextUtils;

import com.galvenor.fluentu.interactors.model.VocabWord;

import app.util.AppPreferences;
import app.util.LanguageUtils;

public final class VocabWordsOnSubscribe implements ObservableOnSubscribe {
    public final FlashcardSync owner;
    public final long id;

    @Override
    public final void subscribe(ObservableEmitter p) {
        FlashcardSync flashcardSync = this.owner;
        long id = this.id;
        StringBuilder sql = new StringBuilder();

        sql.append("SELECT FUDEFINITION.PK, FUDEFINITION.ENGDEFINITION, l.NAME, FUDEFINITION.ENTITY_TRAD, FUDEFINITION.PHRASEPINYIN, q.NAME, FUDEFINITION.GENDER,  t.NAME, st.NAME, p.NAME, FUDEFINITION.GRAMMAR_PINYIN, FUDEFINITION.ENTITY_SIMPL, FUDEFINITION.GRAMMAR_ENT_TRAD, FUDEFINITION.GRAMMAR_ENT_SIMPL, FUDEFINITION.AUDIO, FUDEFINITION.IS_GRAMMAR ");
        sql.append("  FROM FUFLASHCARDWORD");
        // The inner join drops flashcard words that have no definition row. The left joins keep
        // definitions that lack linguistic rows, and their name columns then read null. Each
        // linguistic table is joined on its pk equal to the definition pk.
        sql.append(" JOIN FUDEFINITION ON FUFLASHCARDWORD.DEFINITION = FUDEFINITION.PK ");
        sql.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH l ON FUDEFINITION.PK  = l.PK ");
        sql.append(" LEFT JOIN FULINGUISTICQUANTITY q ON FUDEFINITION.PK  = q.pk ");
        sql.append(" LEFT JOIN FULINGUISTICTENSE t ON FUDEFINITION.PK  = t.pk ");
        sql.append(" LEFT JOIN FULINGUISTICSTYLE st ON FUDEFINITION.PK  = st.pk ");
        sql.append(" LEFT JOIN FULINGUISTICPERSON p ON FUDEFINITION.PK  = p.pk ");
        // The id is a long, so appending it adds only digits. Rows come back in ORDERING order.
        sql.append(" WHERE FUFLASHCARDWORD.FLASHCARD = ").append(id);
        sql.append(" ORDER BY FUFLASHCARDWORD.ORDERING");
        String expectedQuery = sql.toString();
        Cursor cursor = flashcardSync.daoProvider.get().getDatabase().rawQuery(expectedQuery, new String[0]);
        if (cursor != null) {
            try {
                // Column indexes follow the SELECT list from 0. For example, 11 is ENTITY_SIMPL,
                // 13 is GRAMMAR_ENT_SIMPL and 15 is IS_GRAMMAR.
                while (cursor.moveToNext()) {
                    long pk = cursor.getLong(0);
                    String engDefinition = cursor.getString(1);
                    VocabWord vocabWord = new VocabWord();
                    vocabWord.setDefinitionId(pk);
                    String wordPronounce = cursor.getString(13);
                    boolean isGrammar = cursor.getInt(15) == 1;
                    String grammarWord;
                    // For grammar rows, a non-empty grammar entity column replaces the plain
                    // entity column. Otherwise the entity column is kept.
                    if (AppPreferences.getInstance().getLanguage().contains("Traditional Chinese")) {
                        grammarWord = cursor.getString(11);
                        if (isGrammar && !TextUtils.isEmpty(wordPronounce)) {
                            grammarWord = wordPronounce;
                        }
                    } else {
                        grammarWord = cursor.getString(3);
                        String simpleEntity = cursor.getString(12);
                        if (isGrammar && !TextUtils.isEmpty(simpleEntity)) {
                            grammarWord = simpleEntity;
                        }
                    }
                    // An empty column 13 falls back to column 11.
                    if (TextUtils.isEmpty(wordPronounce)) {
                        wordPronounce = cursor.getString(11);
                    }
                    vocabWord.setWordPronounce(wordPronounce);
                    vocabWord.setGrammarWord(grammarWord);
                    vocabWord.setAudio(cursor.getString(14));
                    // Quantity, gender, part of speech, tense, style and person
                    String extraInfo = String.format("(%s) (%s) (%s) (%s) (%s) (%s) ", cursor.getString(5),
                            cursor.getString(6), cursor.getString(2), cursor.getString(7), cursor.getString(8),
                            cursor.getString(9)).replace("()", "").replace("(null)", "").trim();
                    vocabWord.setExtraInfo(extraInfo);

                    // Pinyin prefers GRAMMAR_PINYIN and falls back to PHRASEPINYIN, and is set
                    // only for Chinese or Japanese user languages. Other languages get an empty
                    // string.
                    boolean isCo = LanguageUtils.isChineseOrJapanese(AppPreferences.getInstance().getUserLang());
                    if (isCo) {
                        String pinyin = cursor.getString(10);
                        String main_pinyin = cursor.getString(4);
                        if (TextUtils.isEmpty(pinyin)) {
                            pinyin = main_pinyin;
                        }
                        vocabWord.setPinyin(pinyin);
                    } else {
                        vocabWord.setPinyin("");
                    }
                    vocabWord.setTranslation(engDefinition);
                    p.onNext(vocabWord);
                }
            } finally {
                // The finally block closes the cursor even if onNext throws.
                cursor.close();
            }
        }
        // A null cursor still completes, giving an empty stream.
        p.onComplete();
    }

    public VocabWordsOnSubscribe(FlashcardSync flashcardSync, long id) {
        this.owner = flashcardSync;
        this.id = id;
    }
}
