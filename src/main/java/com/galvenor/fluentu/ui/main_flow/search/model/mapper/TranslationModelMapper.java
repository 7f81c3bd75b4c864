/*
 * Builds TranslationModel search hits either from a DAO entity or from the current row of a raw
 * database cursor, and scores how closely a search word matches a hit. Both map methods turn a
 * missing text or definition into an empty string. estimateWordMatch depends on this, because it
 * splits both strings without checking for null. The score is the best Jaro-Winkler similarity
 * across the distinct words of the original and the translation.
 */
package com.galvenor.fluentu.ui.main_flow.search.model.mapper;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.ui.main_flow.search.model.TranslationModel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class TranslationModelMapper {

    @NonNull
    public static TranslationModel map(FDefinition fromEntity){
        TranslationModel toEntity = new TranslationModel();
        toEntity.setOriginal(fromEntity.getEntitySimple() != null ?  fromEntity.getEntitySimple() : "");
        toEntity.setTranslation(fromEntity.getEngDefinition() != null ? fromEntity.getEngDefinition() : "");
        // getPk supplies the id that TranslationModel.getId later unboxes.
        toEntity.setDefinitionId(fromEntity.getPk());
        toEntity.setFrequency(fromEntity.getFrequency());
        return toEntity;
    }

    @NonNull
    public static TranslationModel map(Cursor cursor){
        TranslationModel toEntity = new TranslationModel();
        // The cursor must already be positioned on a row and must contain the columns
        // ENTITY_SIMPL, ENGDEFINITION, PK and FREQUENCY, since getColumnIndex returns -1 for a
        // missing column.
        toEntity.setOriginal(cursor.getString(cursor.getColumnIndex("ENTITY_SIMPL")) != null ?  cursor.getString(cursor.getColumnIndex("ENTITY_SIMPL")) : "");
        toEntity.setTranslation(cursor.getString(cursor.getColumnIndex("ENGDEFINITION")) != null ? cursor.getString(cursor.getColumnIndex("ENGDEFINITION")) : "");
        toEntity.setDefinitionId(cursor.getLong(cursor.getColumnIndex("PK")));
        toEntity.setFrequency(cursor.getInt(cursor.getColumnIndex("FREQUENCY")));
        return toEntity;
    }

    // Highest Jaro-Winkler similarity (0-100) between the search word and any word of the model, -1 if none
    public static int estimateWordMatch(TranslationModel wordModel, String searchW){
        // The split is on runs of non-word characters. For example, "to go, to run" yields to, go,
        // to, run, and the set below keeps to, go and run once each. A leading symbol produces an
        // empty first token, as "(x)" gives "" and x.
        String[] singleWords = wordModel.getOriginal().split("\\W+");
        String[] translationWords = wordModel.getTranslation().split("\\W+");
        Set<String> totalWords = new HashSet<>(Arrays.asList(singleWords));
        totalWords.addAll(Arrays.asList(translationWords));
        int bestSimilarity = -1;
        for (String word : totalWords){
            // Scales the 0 to 1 similarity up to 0 to 100 and truncates it, so 0.876 becomes 87.
            int similarity = (int) (100 * StringUtils.getJaroWinklerDistance(searchW, word));

            // This keeps the largest score; the -1 check makes the first word always count.
            if (similarity > bestSimilarity || bestSimilarity == -1){
                bestSimilarity = similarity;
            }
        }

        return bestSimilarity;
    }
}
