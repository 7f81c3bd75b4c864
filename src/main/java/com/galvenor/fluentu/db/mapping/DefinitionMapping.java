/*
 * Copies dictionary data from network models into database rows: a full definition, its examples,
 * plain word items and the links that relate a word to a definition. Each mapper reads one server
 * model and fills one row. The example mapper can also fill a row the caller already holds, and
 * then overwrites only the fields it sets.
 */
package com.galvenor.fluentu.db.mapping;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FExample;
import com.galvenor.fluentu.db.dao.FuAlternativeWord;
import com.galvenor.fluentu.db.dao.FuWordItem;
import com.galvenor.fluentu.net.models.DefinitionModel;
import com.galvenor.fluentu.net.models.ExampleModel;
import com.galvenor.fluentu.net.models.alternative_words.RelationItem;
import com.galvenor.fluentu.net.models.alternative_words.WordModel;

public class DefinitionMapping {
    public static FDefinition mappingDefinition
            (DefinitionModel definitionModel) {
        // The public entry point always hands a fresh row to the overload below, so every field
        // not set there keeps the new row's default.
        return mappingDefinition(definitionModel, new FDefinition());
    }

    private static FDefinition mappingDefinition(DefinitionModel definitionModel,
                                                 FDefinition fDefinition) {
        if (fDefinition == null) fDefinition = new FDefinition();
        fDefinition.setEntitySimple(definitionModel.getEntitySimplified());
        fDefinition.setEntityTrad(definitionModel.getEntityTraditional());
        fDefinition.setEngDefinition(definitionModel.getEngDefinition());
        fDefinition.setExtraInfo(definitionModel.getExtraInfo());
        fDefinition.setGender(definitionModel.getGender());
        fDefinition.setGrammarEntSimpl(definitionModel.getGrammarEntitySimplified());
        fDefinition.setGrammarEntTrad(definitionModel.getGrammarEntityTraditional());
        fDefinition.setGrammarPinyin(definitionModel.getGrammarPinyin());
        fDefinition.setIsGrammar(definitionModel.getIsGrammar());
        // Part of speech, style and tense arrive as numeric strings, so "12" gives 12L. Null or
        // empty gives id 0, and any other non-numeric text makes Long.parseLong throw
        // NumberFormatException.
        fDefinition.setPartOfSpeechId(TextUtils.isEmpty(definitionModel.getPartOfSpeech())
                ? 0L : Long.parseLong(definitionModel.getPartOfSpeech()));
        // Person id is always set to 0 here, whatever the row held before.
        fDefinition.setPersonId(0L);
        fDefinition.setPhrasePinyin(definitionModel.getPhrasePinyin());
        // The server's definition id becomes the row's primary key, cast to long.
        fDefinition.setPk((long) definitionModel.getDefinitionId());
        fDefinition.setQuantityId(definitionModel.getQuantity());
        fDefinition.setStyleId(TextUtils.isEmpty(definitionModel.getStyle())
                ? 0L : Long.parseLong(definitionModel.getStyle()));
        fDefinition.setTenseId(TextUtils.isEmpty(definitionModel.getTense())
                ? 0L : Long.parseLong(definitionModel.getTense()));
        fDefinition.setUseExample(definitionModel.getUseExample());
        fDefinition.setHasExample(definitionModel.getHasExamples());
        fDefinition.setIsWithPoster(definitionModel.getIsWithPoster());
        // The boolean capitalized flag is stored as 1 or 0.
        fDefinition.setIsCapitalized(definitionModel.getCapitalized() ? 1 : 0);
        fDefinition.setLocked(definitionModel.getLocked());
        fDefinition.setFrequency(definitionModel.getFrequency());
        fDefinition.setAudio(definitionModel.getAudio());
        return fDefinition;
    }

    public static FExample mappingExamples(ExampleModel exampleModel, FExample fExample) {
        // Passing null creates a new row; passing an existing row updates only its uuid, English
        // text and audio id and keeps its other fields.
        if (fExample == null) fExample = new FExample();
        fExample.setUuid(exampleModel.getId());
        fExample.setEngText(exampleModel.getExamplesEng());
        fExample.setAudio(exampleModel.getAudioId());
        return fExample;
    }

    public static FuWordItem mappingWordItem(WordModel wordModel) {
        FuWordItem fuWordItem = new FuWordItem();
        fuWordItem.setPk(wordModel.getId());
        fuWordItem.setWord(wordModel.getWord());
        return fuWordItem;
    }

    public static FuAlternativeWord mappingWordRelationItem(RelationItem relationItem) {
        FuAlternativeWord fuAlternativeWord = new FuAlternativeWord();
        // The relation row pairs a definition id with a word id, both taken straight from the
        // relation item.
        fuAlternativeWord.setDefinition(relationItem.getDefId());
        fuAlternativeWord.setWord(relationItem.getWordId());
        return fuAlternativeWord;
    }
}
