/*
 * Builds multiple-choice answer sets for a quiz: the correct definition plus up to three wrong
 * ("fake") definitions, returned as an RxJava Observable of view models. Each public entry point
 * first runs a hand-built SQL query for up to three random distractor PKs, puts the correct
 * definition id in front, and loads those rows through the DAO. Fill steps follow, and each one
 * uses a looser query to top the list up to four while fewer than four are present. The flashcard
 * path takes distractors from the same flashcard's words, and the content path takes them from
 * caption words. Every query goes through the shared DAO's database, and the config decides
 * whether pinyin filters and traditional forms apply.
 */
package com.galvenor.fluentu.utils.game.plan.sesion.state.builder;

import android.database.Cursor;
import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FDefinitionDao;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import app.util.SqlQueries;

import com.galvenor.fluentu.utils.queries.FlashcardQueryUtil;

import timber.log.Timber;

/**
 * Builder for {@link List< DefinitionViewModel>}.
 */

public class FakeDefinitionBuilder {

    /**
     * DAO used both for raw SQL over its database and for loading FDefinition rows by primary key.
     */
    private FDefinitionDao fDefinitionDao;

    /**
     * Read for isChinese, which turns on pinyin filtering and grouping, and for useTraditional,
     * which switches the word forms shown.
     */
    private ObveNiaConfig obveNiaConfig;


    //region Constructors
    public FakeDefinitionBuilder(FDefinitionDao fDefinitionDao, ObveNiaConfig obveNiaConfig) {

        this.fDefinitionDao = fDefinitionDao;

        this.obveNiaConfig = obveNiaConfig;


    }

    //endregion


    //region Getters and Setters
    public FDefinitionDao getfDefinitionDao() {
        return fDefinitionDao;
    }

    public ObveNiaConfig getObveNiaConfig() {
        return obveNiaConfig;
    }

    //endregion


    //region Public methods
    public Observable<List<DefinitionViewModel>> getFlashcardFakeDefinition(
            long flashcardId,
            DefinitionViewModel definitionViewModel) {

        // Pinyin counts only for Chinese; otherwise it stays null, so every pinyin condition below
        // is left out and grouping falls back to ENTITY_SIMPL.
        String phrasePinyins;

        if (obveNiaConfig.isChinese) {
            phrasePinyins = definitionViewModel.getPhrasePinyin();
        } else {
            phrasePinyins = null;
        }

        // Selects at most three random definition PKs linked to the same flashcard, other than the
        // correct one. Each must have a simplified entity that is non-empty and unlike the correct
        // one's, and a part of speech equal to the correct one's or missing. For Chinese, its
        // pinyin must also be non-empty and unlike the correct one's. Grouping by pinyin or entity
        // keeps one row per distinct text, so two choices never read the same.
        StringBuilder query = new StringBuilder()
                .append("SELECT FUFLASHCARDWORD.DEFINITION FROM FUFLASHCARDWORD")
                .append(" JOIN FUDEFINITION")
                .append(" ON FUFLASHCARDWORD.DEFINITION = FUDEFINITION.PK")
                .append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK ")
                .append(" WHERE FUFLASHCARDWORD.FLASHCARD =").append(flashcardId)
                .append(" AND FUDEFINITION.PK !=").append(definitionViewModel.getDefinitionId())
                .append(" AND FUDEFINITION.PK > -1")
                .append(" AND NOT(ifnull(length(ENTITY_SIMPL ), 0) = 0)")
                .append(" AND NOT (ENTITY_SIMPL like \"" + escapeQuotes(definitionViewModel.getEntitySimplify(), '"') + "\" )")
                .append(!TextUtils.isEmpty(phrasePinyins) ? " AND not(ifnull(length(PHRASEPINYIN ), 0) = 0)" : "")
                .append(!TextUtils.isEmpty(phrasePinyins) ? " AND not (PHRASEPINYIN like \"" + escapeQuotes(definitionViewModel.getPhrasePinyin(), '"') + "\" )" : "")
                .append(" AND ENTITY_SIMPL not null")
                .append(" AND (FULINGUISTICPARTOFSPEECH.NAME='" + escapeQuotes(definitionViewModel.getPartOfSpeech(), '\'') + "' OR FULINGUISTICPARTOFSPEECH.NAME is null)")
                .append(phrasePinyins != null && phrasePinyins.length() > 0 ? " GROUP BY PHRASEPINYIN " : " GROUP BY ENTITY_SIMPL ")
                .append(" ORDER BY RANDOM()")
                .append(" limit ").append(3);


        Timber.d("q fake : %s", query.toString());

        // The first step gives the correct definition plus up to three fakes. Each later step runs
        // only while the list holds fewer than four, and each relaxes the criteria: same part of
        // speech, then any part of speech, then SqlQueries' definition query. flatMapIterable
        // splits the list so each definition is mapped and gathered back into one list.
        return getDefinitionsBaseOnQuery(query, definitionViewModel.getDefinitionId())
                .map(list -> fillFlashcardByPartOfSpeech(definitionViewModel, list))
                .flatMap(this::fillFlashcardWithAnyPartOfSpeech)
                .flatMapIterable(list -> fillFlashcardCandidates(definitionViewModel, list))
                .map(this::mapFlashcardDefinition)
                .toList()
                .toObservable();
    }

    /**
     * Gives the same result as the flashcard variant, but takes distractors from words in
     * captions. With an empty translate, only captions whose content equals chunkId are searched.
     * With a translate, captions are not limited, and definitions whose simplified entity contains
     * the translate text are excluded instead.
     */
    public Observable<List<DefinitionViewModel>> getContentFakeDefinition(
            long chunkId,
            DefinitionViewModel definitionViewModel,
            String translate) {

        String phrasePinyins;

        if (obveNiaConfig.isChinese) {
            phrasePinyins = definitionViewModel.getPhrasePinyin();
        } else {
            phrasePinyins = null;
        }

        // The inner query joins captions to their words and words to candidate definitions,
        // keeping only the definition column. The outer select drops negative ids, groups to one
        // row per pinyin or entity, and keeps three random rows.
        StringBuilder query = new StringBuilder()
                .append("select definition ")
                .append("from ( ")
                .append("select caption_word.content, caption_word.definition, def_vocab.ENTITY_SIMPL , def_vocab.PHRASEPINYIN")
                .append(" from ((select pk, content from FUcaption ")
                .append(TextUtils.isEmpty(translate) ? " where content=" + chunkId : "")
                .append(") as caption ")
                .append("join (select * from FuWord ) word ")
                .append("on caption.pk=word.CAPTION) as caption_word ")
                .append("join ")
                .append("(select  * from FUDefinition LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.PK = FULINGUISTICPARTOFSPEECH.PK where ")
                .append("FUDefinition.pk not in (" + definitionViewModel.getDefinitionId() + ")  ")
                .append(" and ")
                .append("not(ifnull(length(ENTITY_SIMPL ), 0) = 0)")
                .append(" and ")
                .append(" not (ENTITY_SIMPL like \"" + escapeQuotes(definitionViewModel.getEntitySimplify(), '"') + "\" )")
                .append(!TextUtils.isEmpty(phrasePinyins) ? " and " : "")
                .append(!TextUtils.isEmpty(phrasePinyins) ? "not(ifnull(length(PHRASEPINYIN ), 0) = 0)" : "")
                .append(!TextUtils.isEmpty(phrasePinyins) ? " and " : "")
                .append(!TextUtils.isEmpty(phrasePinyins) ? " not (PHRASEPINYIN like \"" + escapeQuotes(definitionViewModel.getPhrasePinyin(), '"') + "\" )" : "")
                .append(" and ")
                .append(" ENTITY_SIMPL not null ")
                .append(!TextUtils.isEmpty(translate) ? " and not (ENTITY_SIMPL like \"%" + escapeQuotes(translate, '"') + "%\") " : "")
                .append(" AND ((FULINGUISTICPARTOFSPEECH.NAME='" + escapeQuotes(definitionViewModel.getPartOfSpeech(), '\'') + "') OR " +
                        "FULINGUISTICPARTOFSPEECH.NAME is null))")
                .append("as def_vocab ")
                .append("on caption_word.definition=def_vocab.pk ")
                .append(") ")
                .append("where definition > -1 ")
                .append(phrasePinyins != null && phrasePinyins.length() > 0 ? "group by PHRASEPINYIN " : "group by ENTITY_SIMPL ")
                .append("ORDER BY RANDOM() ")
                .append("limit 3");

        Timber.d("q fake : %s", query.toString());

        // fillContentWithAnyPartOfSpeech emits the definitions one at a time, so each is mapped
        // and the results are collected into one list.
        return getDefinitionsBaseOnQuery(query, definitionViewModel.getDefinitionId())
                .flatMap(list -> fillContentByPartOfSpeech(definitionViewModel, list))
                .flatMap(this::fillContentWithAnyPartOfSpeech)
                .map(this::mapContentDefinition)
                .toList()
                .toObservable();
    }

    /**
     * Converts a DAO row to a view model. The word shown is the grammar form when the definition
     * is grammar and has one, and the entity otherwise; with useTraditional, both the word and the
     * pronounced form switch to the traditional fields. Phrase pinyin and grammar pinyin each fall
     * back to the other when empty: an empty phrase pinyin with a grammar pinyin set gives that
     * grammar pinyin for both. A missing part of speech, quantity, tense, style or person relation
     * becomes an empty string, and the integer flags become true only when equal to 1.
     */
    public static DefinitionViewModel mappingDefinition(FDefinition definition, ObveNiaConfig config) {
        DefinitionViewModel fakeDefinitionViewModel = new DefinitionViewModel();
        fakeDefinitionViewModel.setDefinitionId(definition.getPk());


        String definitionWord = definition.getEntitySimple();

        String cPinyn;
        boolean isGrammar = definition.getIsGrammar() != null && definition.getIsGrammar() == 1;
        boolean isSmallGram = isGrammar && !TextUtils.isEmpty(definition.getGrammarEntSimpl());


        String word;
        word = isSmallGram ? definition.getGrammarEntSimpl() : definitionWord;

        if (config.useTraditional) {
            definitionWord = definition.getEntityTrad();
            word = (isGrammar && !TextUtils.isEmpty(definition.getGrammarEntTrad()) ? definition.getGrammarEntTrad() : definitionWord);

        }


        cPinyn = TextUtils.isEmpty(definition.getPhrasePinyin()) ? definition.getGrammarPinyin() : definition.getPhrasePinyin();
        String phrasePinyin = cPinyn;


        fakeDefinitionViewModel.setAudio(definition.getAudio());
        fakeDefinitionViewModel.setWord(word);
        fakeDefinitionViewModel.setWordPronounce(definitionWord);
        fakeDefinitionViewModel.setPhrasePinyin(phrasePinyin);
        fakeDefinitionViewModel.setGrammarPinyin(TextUtils.isEmpty(definition.getGrammarPinyin()) ? definition.getPhrasePinyin() : definition.getGrammarPinyin());
        fakeDefinitionViewModel.setPinyin(phrasePinyin);
        fakeDefinitionViewModel.setDefinition(definition.getEngDefinition());
        fakeDefinitionViewModel.setPartOfSpeech(definition.getFPartOfSpeech() != null ? definition.getFPartOfSpeech().getName() : "");
        fakeDefinitionViewModel.setGender(definition.getGender());
        fakeDefinitionViewModel.setQuantity(definition.getFQuantity() != null ? definition.getFQuantity().getName() : "");
        fakeDefinitionViewModel.setExtraInfo(definition.getExtraInfo());
        fakeDefinitionViewModel.setTense(definition.getFTense() != null ? definition.getFTense().getName() : "");
        fakeDefinitionViewModel.setStyle(definition.getFStyle() != null ? definition.getFStyle().getName() : "");
        fakeDefinitionViewModel.setPerson(definition.getFPerson() != null ? definition.getFPerson().getName() : "");
        fakeDefinitionViewModel.setHasExamples(definition.getHasExample() == 1);
        fakeDefinitionViewModel.setUseExamples(definition.getUseExample() == 1);
        fakeDefinitionViewModel.setEntityTrad(definition.getEntityTrad());
        fakeDefinitionViewModel.setEntitySimplify(definition.getEntitySimple());
        fakeDefinitionViewModel.setGrEntitySimplify(definition.getGrammarEntSimpl());
        fakeDefinitionViewModel.setGrEntityTrad(definition.getGrammarEntTrad());
        fakeDefinitionViewModel.setWithPoster(definition.getIsWithPoster() == 1);


        return fakeDefinitionViewModel;
    }

    /**
     * Wraps a definition as a featured, not-ignored word; the definition id serves as both the
     * definition id and the word id.
     */
    public WordViewModel mappingDefinitionToWordViewModel(DefinitionViewModel definitionViewModel) {
        WordViewModel word = new WordViewModel();
        word.setDefinitionId(definitionViewModel.getDefinitionId());
        word.setFeatured(true);
        word.setIgnored(false);
        word.setPinyn(definitionViewModel.getPinyin());
        word.setSimplify(definitionViewModel.getEntitySimplify());
        word.setTraditional(definitionViewModel.getEntityTrad());
        word.setWordId(definitionViewModel.getDefinitionId());
        word.setAudio(definitionViewModel.getAudio());
        return word;
    }

    /**
     * Loads a single row by primary key through the DAO.
     */
    public FDefinition loadDefinition(long definitionId) {
        return fDefinitionDao.load(definitionId);
    }
    //endregion

    //region Private methods


    private Observable<List<FDefinition>> getDefinitionsBaseOnQuery(StringBuilder query, long defId) {

        // Runs only on subscription: a raw query for the ids, then one DAO load for all of them.
        return Observable.just(query.toString())
                .map(sql -> collectDefinitionIds(defId, sql))
                .map(this::loadDefinitionsByIds);

    }

    /**
     * Returns defId first when it is positive, followed by the first column of every row of sql;
     * with a null cursor, only defId comes back, or nothing. For example, defId 12 and rows 40 and
     * 41 give [12, 40, 41].
     */
    public List<Long> collectDefinitionIds(long defId, String sql)
            throws Exception {
        List<Long> definitionIds = new ArrayList<>();

        // Non-positive ids are skipped, so a caller with no known correct definition gets only
        // fakes.
        if (defId > 0) {
            definitionIds.add(defId);
        }


        // The selection args are empty because every value is already written into the SQL text.
        Cursor cursor = fDefinitionDao.getDatabase()
                .rawQuery(sql, new String[]{});
        if (cursor != null) {
            Timber.d("cursor-size: %s", cursor.getCount());

            try {
                while (cursor.moveToNext()) {

                    long definitionId = cursor.getLong(0);
                    definitionIds.add(definitionId);
                }
            }finally {
                // Closing in finally releases the cursor even when reading a row throws.
                cursor.close();
            }
        }




        return definitionIds;
    }

    /**
     * Null or empty ids skip the query and return an empty list. Otherwise a single IN query loads
     * the matching rows, so ids with no row are dropped and a repeated id loads once.
     */
    public List<FDefinition> loadDefinitionsByIds(List<Long> ids)
             {
        List<FDefinition> definitions = new ArrayList<>();
        if (ids != null && !ids.isEmpty()) {
            definitions = fDefinitionDao.queryBuilder().where(FDefinitionDao.Properties.Pk.in(ids)).list();

        }
        return definitions;
    }

    /**
     * Tops the list up to four with flashcard fake definitions that share the correct definition's
     * part of speech. It excludes every id, simplified entity and, for Chinese, pinyin already in
     * the list.
     */
    private List<FDefinition> fillFlashcardByPartOfSpeech(DefinitionViewModel definitionViewModel, List<FDefinition> list)
             {

        // Four is a full answer set: the correct definition plus three fakes.
        if (list.size() < 4) {

            ExcludeParamsBuilder excludeParamsBuilder = new ExcludeParamsBuilder(list).invoke(obveNiaConfig);

            String ids = excludeParamsBuilder.getIds();
            String simplified = excludeParamsBuilder.getSimplify();
            String phrasePinyins = excludeParamsBuilder.getPhrasePinyins();

            // For example, three definitions already loaded means one more is requested.
            int missingCount = 4 - list.size();

            StringBuilder stringBuilder = FlashcardQueryUtil.getFlashcardFakeDefinitions(ids, simplified, missingCount, definitionViewModel.getPartOfSpeech(), phrasePinyins);

            // Appends in place, so the same list object carries on down the chain.
            executeDefinitionSelectionQuery(list, stringBuilder);
        }
        return list;
    }

    /**
     * Does the same top-up as fillFlashcardByPartOfSpeech but with a null part of speech, and
     * wraps the list in an Observable for flatMap.
     */
    public ObservableSource<List<FDefinition>> fillFlashcardWithAnyPartOfSpeech(List<FDefinition> list)
             {

        if (list.size() < 4) {
            ExcludeParamsBuilder excludeParamsBuilder = new ExcludeParamsBuilder(list).invoke(obveNiaConfig);
            String ids = excludeParamsBuilder.getIds();
            String simplified = excludeParamsBuilder.getSimplify();
            String phrasePinyins = excludeParamsBuilder.getPhrasePinyins();


            StringBuilder stringBuilder = FlashcardQueryUtil.getFlashcardFakeDefinitions(ids, simplified, 4 - list.size(), null, phrasePinyins);

            executeDefinitionSelectionQuery(list, stringBuilder);
        }

        return Observable.just(list);
    }

    /**
     * Last top-up on the flashcard path, using SqlQueries' definition query with the part of
     * speech. If that query finds too few rows, the list still holds fewer than four.
     */
    public Iterable<FDefinition> fillFlashcardCandidates(DefinitionViewModel definitionViewModel, List<FDefinition> list)
             {

        if (list.size() < 4) {

            ExcludeParamsBuilder excludeParamsBuilder = new ExcludeParamsBuilder(list).invoke(obveNiaConfig);
            String ids = excludeParamsBuilder.getIds();
            String simplified = excludeParamsBuilder.getSimplify();
            String phrasePinyins = excludeParamsBuilder.getPhrasePinyins();


            int missingCount = 4 - list.size();
            StringBuilder stringBuilder = SqlQueries.definitionSql(ids, simplified, definitionViewModel.getPartOfSpeech(), missingCount, phrasePinyins);

            executeDefinitionSelectionQuery(list, stringBuilder);
        }

        return list;
    }

    /**
     * Binds the static mapping to this builder's config so it can be used as a method reference.
     */
    public DefinitionViewModel mapFlashcardDefinition(FDefinition definition)
             {
        return mappingDefinition(definition, obveNiaConfig);
    }

    /**
     * First top-up on the content path, using SqlQueries' definition query with the correct part
     * of speech; returns the list wrapped for flatMap.
     */
    public ObservableSource<List<FDefinition>> fillContentByPartOfSpeech(DefinitionViewModel definitionViewModel, List<FDefinition> list)
             {

        if (list.size() < 4) {
            ExcludeParamsBuilder excludeParamsBuilder = new ExcludeParamsBuilder(list).invoke(obveNiaConfig);
            String ids = excludeParamsBuilder.getIds();
            String simplified = excludeParamsBuilder.getSimplify();
            String phrasePinyins = excludeParamsBuilder.getPhrasePinyins();


            int missingCount = 4 - list.size();
            StringBuilder stringBuilder = SqlQueries.definitionSql(ids, simplified, definitionViewModel.getPartOfSpeech(), missingCount, phrasePinyins);

            executeDefinitionSelectionQuery(list, stringBuilder);
        }

        return Observable.just(list);
    }

    /**
     * Final content top-up with a null part of speech; emits the definitions one by one rather
     * than as a list.
     */
    private ObservableSource<FDefinition> fillContentWithAnyPartOfSpeech(List<FDefinition> list)
             {

        if (list.size() < 4) {

            ExcludeParamsBuilder excludeParamsBuilder = new ExcludeParamsBuilder(list).invoke(obveNiaConfig);
            String ids = excludeParamsBuilder.getIds();
            String simplified = excludeParamsBuilder.getSimplify();
            String phrasePinyins = excludeParamsBuilder.getPhrasePinyins();


            StringBuilder stringBuilder = SqlQueries.definitionSql(ids, simplified, null, 4 - list.size(), phrasePinyins);

            executeDefinitionSelectionQuery(list, stringBuilder);
        }

        return Observable.fromIterable(list);
    }

    public DefinitionViewModel mapContentDefinition(FDefinition definition)
             {
        return mappingDefinition(definition, obveNiaConfig);
    }

    /**
     * Runs the query, reads the first column of each row as a definition id, loads those rows and
     * appends them to list. Nothing is added when the cursor is null or has no rows.
     */
    private void executeDefinitionSelectionQuery(List<FDefinition> list, StringBuilder stringBuilder) {

        Cursor cursor = fDefinitionDao.getDatabase().rawQuery(stringBuilder.toString(), new String[]{});
        List<Long> ids = new ArrayList<>();

        if (cursor != null) {

            Timber.d("executeDefinitionSelectionQuery fake  cursor-size: %s", cursor.getCount());
            try {
                while (cursor.moveToNext()) {
                    long definitionId = cursor.getLong(0);
                    Timber.d("executeDefinitionSelectionQuery fake call: %s", definitionId);
                    ids.add(definitionId);
                }
            } finally {
                cursor.close();
            }
        }
        if (!ids.isEmpty()) {
            list.addAll(fDefinitionDao.queryBuilder().where(FDefinitionDao.Properties.Pk.in(ids)).list());
        }
    }

    // Doubles the quote character so a value cannot end the SQL literal it is placed in.
    private static String escapeQuotes(Object value, char quote) {
        String quoteText = String.valueOf(quote);
        // String.valueOf turns a null value into the text "null". For example, it's with a single
        // quote becomes it''s.
        return String.valueOf(value).replace(quoteText, quoteText + quoteText);
    }
    //endregion


    public static class ExcludeParamsBuilder {
        /**
         * Builds the exclusion lists for the fill queries from the definitions gathered so far.
         * Call invoke once before the getters: until then they return empty strings, and a second
         * call appends duplicate entries.
         */
        private List<FDefinition> list;
        private String ids;
        private String simplify;
        private String phrasePinyins;

        public ExcludeParamsBuilder(List<FDefinition> list) {
            this.list = list;
            ids = "";
            simplify = "";
            phrasePinyins = "";
        }

        public String getIds() {
            return ids;
        }

        public String getPhrasePinyins() {
            return phrasePinyins;
        }

        public String getSimplify() {
            return simplify;
        }

        /**
         * Every PK goes into ids, and a simplified entity goes into simplify only when it is
         * non-null. When the config is Chinese, pinyin is added for every item, including a null
         * one, which escapeQuotes turns into "null". For example, PKs 5 and 9 give "5, 9", and
         * entities are wrapped in double quotes with inner double quotes doubled.
         */
        public ExcludeParamsBuilder invoke(ObveNiaConfig obveNiaConfig) {
            for (int i = 0; i < list.size(); i++) {
                // Separators go only between entries, so no list starts with a comma.
                if (ids.length() > 0) {
                    ids += ", ";
                }
                ids += list.get(i).getPk();

                if (list.get(i).getEntitySimple() != null) {
                    if (simplify.length() > 0) {
                        simplify += ", ";
                    }
                    simplify += "\"" + escapeQuotes(list.get(i).getEntitySimple(), '"') + "\"";
                }

                if (obveNiaConfig.isChinese) {
                    if (phrasePinyins.length() > 0) {
                        phrasePinyins += ", ";
                    }
                    phrasePinyins += "\"" + escapeQuotes(list.get(i).getPhrasePinyin(), '"') + "\"";
                }
            }
            // Returns itself so construction, invoke and a getter can be chained.
            return this;
        }
    }
}
