/*
 * Multi-role callback whose target is cast to a different type in each method: a media Format for
 * extractor creation, a sync service for accept, a map for apply, and the vocab repository for
 * subscribe. The main path, subscribe, queries the current user's already-known vocab entries and
 * emits one VocabWord per row before completing. apply groups cursor rows into sets keyed by id,
 * and accept stores a loaded list unless an error arrived.
 */
package app.callbacks;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.galvenor.fluentu.interactors.model.VocabWord;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.sync.VocabSyncRepository;

public final class VocabQuery implements handler.Mapper, rx.OnSubscribe, functions.PairConsumer, definitions.WordRows.CursorFunction,
    core.PaymentObserver.PaymentListener, extractor.ExtractorFactory,
    com.google.android.exoplayer2.source.SourceCallbacks.Factory, com.google.android.exoplayer2.source.rtsp.RtspCallbacks.Listener {

    public final Object target;

    /**
     * The int argument is not stored.
     */
    public VocabQuery(Object obj, int i) {
        this.target = obj;
    }

    public final extractor.Extractor[] createExtractors() {
        Object obj = this.target;
        com.google.android.exoplayer2.Format format = (com.google.android.exoplayer2.Format) obj;
        extractor.Extractor[] extractors = new extractor.Extractor[1];
        subtitle.SubtitleDecoderFactory factory = subtitle.SubtitleDecoderFactory.DEFAULT;
        // Uses a subtitle extractor when the default decoder factory can decode the format,
        // otherwise a fallback extractor for unknown subtitles; either way the array holds one
        // element.
        extractors[0] = factory.supportsFormat(format) ?
            new subtitle.SubtitleExtractor(factory.createDecoder(format), format) : new com.google.android.exoplayer2.source.DefaultMediaSourceFactory.UnknownSubtitlesExtractor(format);
        return extractors;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        sync.DataSyncService dataSyncService = (sync.DataSyncService) this.target;
        List list = (List) obj;
        java.lang.Throwable th = (java.lang.Throwable) obj2;
        // On error the list is not saved; only a warning is logged.
        if (th != null) {
            android.util.Log.w("VocabQuery", "Loading the list failed", th);
            return;
        }

        dataSyncService.store.dao().saveAll(list);
    }

    @Override
    public final Object apply(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;

        transport.PayloadEncoding encoding = definitions.WordRows.ENCODING;

        // Rows that share a column 0 id collect in one set; a set already in the map is extended,
        // not replaced.
        while (cursor.moveToNext()) {

            long aLong = cursor.getLong(0);
            Set set = (Set) map.get(aLong);
            if (set == null) {
                set = new HashSet();
                map.put(aLong, set);
            }

            set.add(new definitions.WordRows.KeyValue(cursor.getString(1), cursor.getString(2)));
        }

        return null;
    }

    @Override
    public final extractor.Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public final void subscribe(rx.ItemEmitter emitter) {
        VocabSyncRepository vocabSyncRepository = (VocabSyncRepository) this.target;

        // getClass() throws NullPointerException if the target is null, before any query runs.
        vocabSyncRepository.getClass();

        long userId = app.util.AppPreferences.getInstance().getUserId();
        // The column order of this select fixes the indices read below: 0 pk, 1 English
        // definition, 3 and 11 the traditional and simplified entities, 12 and 13 their grammar
        // forms, 10 and 4 the two pinyin columns, 14 the capitalization flag, 15 audio, 16 the
        // grammar flag, and 2 and 5 to 9 the part of speech, quantity, gender, tense, style and
        // person.
        StringBuilder builder = androidx.recyclerview.widget.StringBuilders.of(
            "SELECT d.PK, d.ENGDEFINITION, l.name, d.ENTITY_TRAD, d.PHRASEPINYIN, q.name, d.GENDER,",
            " t.name, st.name, p.name, d.GRAMMAR_PINYIN, d.ENTITY_SIMPL, d.GRAMMAR_ENT_TRAD, d.GRAMMAR_ENT_SIMPL, d.IS_CAPITALIZED, d.AUDIO, d.IS_GRAMMAR",
            " FROM fuvocab v INNER JOIN fudefinition d  ON d.pk = v.definition ",
            " LEFT JOIN FULINGUISTICPARTOFSPEECH l ON d.PARTOFSPEECH_ID = l.PK ",
            " LEFT JOIN FULINGUISTICTENSE t ON d.TENSE_ID = t.pk "
        );

        // Left joins keep definitions that lack a part of speech, tense, style, person or
        // quantity; those name columns come back null.
        androidx.recyclerview.widget.StringAppends.appendAll(builder,
            " LEFT JOIN FULINGUISTICSTYLE st ON d.STYLE_ID = st.pk ",
            " LEFT JOIN FULINGUISTICPERSON p ON d.PERSON_ID = p.pk ",
            " LEFT JOIN FULINGUISTICQUANTITY q ON d.QUANTITY_ID = q.pk",
            " WHERE ");

        // Selects only the current user's entries marked as already known, newest add date first
        // with ties in ascending pk order; the id is appended into the SQL text, so no bind
        // arguments are passed.
        String sql = androidx.fragment.app.StringJoins.appendAndBuild(
            builder.append(" v.user = ").append(userId).append(" AND v.isalreadyknown = 1 "),
            " ORDER BY ", " v.adddate DESC,", " v.pk ASC"
        );

        Cursor cursor = vocabSyncRepository.daoSessionProvider.get().getDatabase().rawQuery(sql, new String[0]);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {

                    long linguFefPk = cursor.getLong(0);
                    String wordDefinition = cursor.getString(1);
                    VocabWord vocabWord = new VocabWord();
                    vocabWord.setDefinitionId(linguFefPk);
                    String entityTradPron = cursor.getString(11);
                    int isCapitalized = cursor.getInt(14);
                    boolean isAudio = cursor.getInt(16) == 1;

                    // Traditional mode takes column 12 when the column 16 flag is 1 and that
                    // column is non-empty, else column 3; otherwise it applies the same rule to
                    // column 13, falling back to column 11.
                    String grammarWord = vocabSyncRepository.useTraditional() ?
                        (isAudio && !TextUtils.isEmpty(cursor.getString(12))) ? cursor.getString(12) : cursor.getString(3) :
                        (isAudio && !TextUtils.isEmpty(cursor.getString(13))) ? cursor.getString(13) : entityTradPron;
                    // Capitalized words get one leading capital with the rest lowercase, so "hELLO
                    // wORLD" becomes "Hello world".
                    if (isCapitalized == 1 && grammarWord.length() > 0) {
                        grammarWord = grammarWord.substring(0, 1).toUpperCase() + grammarWord.substring(1).toLowerCase();
                    }

                    vocabWord.setAudio(cursor.getString(15));
                    vocabWord.setGrammarWord(grammarWord);
                    vocabWord.setWordPronounce(entityTradPron);
                    // Empty and missing values are stripped from the six bracketed fields: with
                    // only gender "m" set, "(null) (m) (null) (null) (null) (null) " trims to
                    // "(m)".
                    vocabWord.setExtraInfo(String.format("(%s) (%s) (%s) (%s) (%s) (%s) ",
                        cursor.getString(5), cursor.getString(6), cursor.getString(2), cursor.getString(7), cursor.getString(8), cursor.getString(9)).replace("()", "").replace("(null)", "").trim());

                    // Pinyin is set only for languages that use it, preferring column 10 and
                    // falling back to column 4 when that is empty; other languages get an empty
                    // string.
                    if (app.util.LanguageUtils.hasPinyin(app.util.AppPreferences.getInstance().getLanguage())) {
                        String string10 = cursor.getString(10);
                        String pinyin = cursor.getString(4);
                        if (TextUtils.isEmpty(string10)) {
                            string10 = pinyin;
                        }
                        vocabWord.setPinyin(string10);
                    } else {
                        vocabWord.setPinyin("");
                    }

                    vocabWord.setTranslation(wordDefinition);

                    emitter.onNext(vocabWord);
                }
            } finally {
                // The cursor is closed even if emitting a word throws.
                cursor.close();
            }
        }
        // Completion is signalled even when the query returned no cursor, which gives an empty
        // stream.
        emitter.onComplete();
    }

    @Override
    public final void invoke(Object obj) {
        ((app.actions.Disposable) obj).onEvent();
    }
}
