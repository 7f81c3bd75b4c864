/*
 * Emits the active user's vocabulary words as VocabWord objects read straight from the database.
 * subscribe builds one SQL query joining vocab entries to their definitions and optional
 * linguistic lookup tables, walks the cursor row by row, picks the shown word and pronunciation by
 * language, and emits each word before completing. Rows come newest added first, ties broken by
 * vocab key.
 */
package app.sync;

import android.database.Cursor;
import android.text.TextUtils;

import app.util.AppPreferences;
import app.util.LanguageUtils;

import com.galvenor.fluentu.interactors.model.VocabWord;

public final class VocabWordLoader implements io.reactivex.ObservableOnSubscribe {
    public final Object target;

    public VocabWordLoader(Object target) {
        this.target = target;
    }

    // Firebase components deferred-handler registration
    public final void register(Object handler) {
        throw new UnsupportedOperationException("Firebase deferred handler registration: library-internal, not used here");
    }

    // task completion callback of a library job runner
    public final void onComplete(Object task) {
        throw new UnsupportedOperationException("job runner task completion: library-internal, not used here");
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        VocabSyncRepository vocabSyncRepository = (VocabSyncRepository) this.target;
        vocabSyncRepository.getClass();
        long activeUserId = AppPreferences.getInstance().getActiveUserId();
        // The cursor is read by position: 0 is the definition key, 1 the English definition, 11
        // the simplified entity, 14 capitalisation, 15 audio and 16 the grammar flag, so adding or
        // moving a selected column shifts every later index.
        StringBuilder sqlBuilder = new StringBuilder("SELECT d.PK, d.ENGDEFINITION, l.NAME, d.ENTITY_TRAD, d.PHRASEPINYIN, q.NAME, d.GENDER, t.NAME, st.NAME, p.NAME, d.GRAMMAR_PINYIN, d.ENTITY_SIMPL, d.GRAMMAR_ENT_TRAD, d.GRAMMAR_ENT_SIMPL, d.IS_CAPITALIZED, d.AUDIO, d.IS_GRAMMAR ")
                .append(" FROM fuvocab v INNER JOIN fudefinition d  ON d.pk = v.definition ")
                .append(" LEFT JOIN FULINGUISTICPARTOFSPEECH l ON d.PARTOFSPEECH_ID = l.PK ")
                .append(" LEFT JOIN FULINGUISTICTENSE t ON d.TENSE_ID = t.pk ").append(" LEFT JOIN FULINGUISTICSTYLE st ON d.STYLE_ID = st.pk ");
        sqlBuilder.append(" LEFT JOIN FULINGUISTICPERSON p ON d.PERSON_ID = p.pk ").append(" LEFT JOIN FULINGUISTICQUANTITY q ON d.QUANTITY_ID = q.pk").append(" WHERE ").append(" v.user = ");
        // Only visible, not already known entries qualify. The IS NULL alternative keeps
        // definitions without a part of speech, since NOT IN on a null from the LEFT JOIN would
        // otherwise drop them.
        sqlBuilder.append(activeUserId).append(" AND v.isvisible = 1 ").append(" AND v.isalreadyknown = 0 ");
        // Definitions must both allow and have examples.
        sqlBuilder.append(" AND  (l.NAME NOT IN ('interj.', 'final') OR l.NAME is null) ").append(" AND d.use_examples = 1 ").append(" AND d.has_examples = 1 ").append(" ORDER BY ");
        String sql = sqlBuilder.append(" v.adddate DESC,").append(" v.pk ASC").toString();
        logging.Logger2.debug("loadUserVocabWords query = " + sql);
        Cursor cursor = vocabSyncRepository.daoProvider.get().getDatabase().rawQuery(sql, new String[0]);
        logging.Logger2.debug("start loadUserVocabWords getCursor");
        // A null cursor skips the loop, so subscribers get onComplete with no items.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    long definitionId = cursor.getLong(0);
                    String translation = cursor.getString(1);
                    VocabWord vocabWord = new VocabWord();
                    vocabWord.setDefinitionId(definitionId);
                    String simplifiedEntity = cursor.getString(11);
                    // Flags are stored as integers; only 1 counts as true.
                    boolean capitalized = cursor.getInt(14) == 1;
                    boolean isGrammar = cursor.getInt(16) == 1;
                    String grammarWord;
                    // The first branch shows the traditional entity, swapped for the traditional
                    // grammar form only on grammar rows that have one; the other shows the
                    // simplified grammar form on grammar rows, falling back to the simplified
                    // entity.
                    if (vocabSyncRepository.isNotTraditionalChinese()) {
                        grammarWord = cursor.getString(3);
                        String grammarTraditional = cursor.getString(12);
                        if (isGrammar && !TextUtils.isEmpty(grammarTraditional)) {
                            grammarWord = grammarTraditional;
                        }
                    } else {
                        grammarWord = cursor.getString(13);
                        if (!isGrammar || TextUtils.isEmpty(grammarWord)) {
                            grammarWord = simplifiedEntity;
                        }
                    }
                    // Example: hELLO becomes Hello, as only the first character is upper-cased and
                    // the rest lower-cased; an empty word is left as it is.
                    if (capitalized && grammarWord.length() > 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(grammarWord.substring(0, 1).toUpperCase());
                        sb.append(grammarWord.substring(1).toLowerCase());
                        grammarWord = sb.toString();
                    }
                    vocabWord.setAudio(cursor.getString(15));
                    vocabWord.setGrammarWord(grammarWord);
                    vocabWord.setWordPronounce(simplifiedEntity);
                    // Example: quantity pl., part of speech n. and every other field null give
                    // (pl.) (null) (n.) (null) (null) (null), which after removing (null) and
                    // trimming becomes (pl.)  (n.) with the inner double space kept.
                    vocabWord.setExtraInfo(String.format("(%s) (%s) (%s) (%s) (%s) (%s) ", cursor.getString(5), cursor.getString(6), cursor.getString(2), cursor.getString(7), cursor.getString(8), cursor.getString(9)).replace("()", "").replace("(null)", "").trim());
                    // Pinyin is filled only for Chinese or Japanese user languages, taking the
                    // grammar pinyin and falling back to the phrase pinyin when it is empty; other
                    // languages get an empty string.
                    if (LanguageUtils.isChineseOrJapanese(AppPreferences.getInstance().getUserLang())) {
                        String grammarPinyin = cursor.getString(10);
                        String phrasePinyin = cursor.getString(4);
                        if (TextUtils.isEmpty(grammarPinyin)) {
                            grammarPinyin = phrasePinyin;
                        }
                        vocabWord.setPinyin(grammarPinyin);
                    } else {
                        vocabWord.setPinyin("");
                    }
                    vocabWord.setTranslation(translation);
                    emitter.onNext(vocabWord);
                }
            } finally {
                logging.Logger2.debug("start loadUserVocabWords finally");
                cursor.close();
            }
        }
        emitter.onComplete();
    }

    // Instabug annotation view value provider
    public final Object d() {
        throw new UnsupportedOperationException("Instabug annotation view provider: library-internal, not used here");
    }

    // ExoPlayer player-listener event
    public final void invoke(Object obj) {
        throw new UnsupportedOperationException("ExoPlayer player listener event: library-internal, not used here");
    }
}
