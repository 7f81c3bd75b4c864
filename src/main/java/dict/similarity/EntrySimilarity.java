/*
 * Scores dictionary entries against a search query and builds entries from database rows. The
 * scorer splits the entry's word and definition on non-word characters, drops duplicates and keeps
 * the best percentage over all tokens. entryFromCursor reads the word, definition, primary key and
 * frequency columns, and replaces null text with empty strings so the scorer can split it.
 */
package dict.similarity;

import android.database.Cursor;

import dictionary.DictionaryEntry;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;


public final class EntrySimilarity {
    // Highest Jaro-Winkler similarity (in percent) between the query and any word of the entry or its definition
    public static int maxSimilarityPercent(DictionaryEntry dictionaryEntry, String query) {
        double similarity;
        // Tokens from both fields go into one set, so a word that appears in both is scored once;
        // set order does not matter because only the maximum is kept.
        HashSet hashSet = new HashSet(Arrays.asList(dictionaryEntry.word.split("\\W+")));
        hashSet.addAll(Arrays.asList(dictionaryEntry.definition.split("\\W+")));
        Iterator iterator = hashSet.iterator();
        int best = -1;
        while (iterator.hasNext()) {
            String token = (String) iterator.next();
            if (token == null) {
                throw new IllegalArgumentException("Strings must not be null");
            }
            boolean belowThreshold = false;
            String longer;
            String shorter;
            if (query.length() > token.length()) {
                longer = query;
                shorter = token;
            } else {
                longer = token;
                shorter = query;
            }
            // Match window: a character may pair with one at most this far away in the longer
            // string, for example 1 for a length of 4 or 5.
            int max = Math.max((longer.length() / 2) - 1, 0);
            int[] matchIndexes = new int[shorter.length()];
            Arrays.fill(matchIndexes, -1);
            boolean[] matchFlags = new boolean[longer.length()];
            int matches = 0;
            for (int i = 0; i < shorter.length(); i++) {
                char charAt = shorter.charAt(i);
                int start = Math.max(i - max, 0);
                int min = Math.min(i + max + 1, longer.length());
                while (true) {
                    if (start >= min) {
                        break;
                    } else if (!matchFlags[start] && charAt == longer.charAt(start)) {
                        matchIndexes[i] = start;
                        matchFlags[start] = true;
                        matches++;
                        break;
                    } else {
                        start++;
                    }
                }
            }
            char[] shorterMatches = new char[matches];
            char[] longerMatches = new char[matches];
            int shorterCount = 0;
            for (int i = 0; i < shorter.length(); i++) {
                if (matchIndexes[i] != -1) {
                    shorterMatches[shorterCount] = shorter.charAt(i);
                    shorterCount++;
                }
            }
            int longerCount = 0;
            for (int i = 0; i < longer.length(); i++) {
                if (matchFlags[i]) {
                    longerMatches[longerCount] = longer.charAt(i);
                    longerCount++;
                }
            }
            // Matched characters are compared in order in both strings, and the division below
            // counts each mismatch as half a transposition.
            int transpositions = 0;
            for (int i = 0; i < matches; i++) {
                if (shorterMatches[i] != longerMatches[i]) {
                    transpositions++;
                }
            }
            int prefix = 0;
            // Counts every equal leading character of query and token, bounded by the shorter
            // length and with no other cap.
            while (prefix < shorter.length() && query.charAt(prefix) == token.charAt(prefix)) {
                prefix++;
            }
            int[] stats = {matches, transpositions / 2, prefix, longer.length()};
            int matchCount = stats[0];
            if (matchCount == 0) {
                similarity = 0.0d;
            } else {
                // Example: query cart and token cat give 3 matches, 0 transpositions and a prefix
                // of 2, so the base is (3/4 + 3/3 + 3/3)/3 ≈ 0.917. The bonus 2 × 0.1 × (1 −
                // 0.917) lifts it to about 0.933, which rounds to 0.93, or 93.
                double score = ((((double) matchCount) / ((double) query.length())) + (((double) stats[0]) / ((double) token.length())) + (((double) (stats[0] - stats[1])) / ((double) stats[0]))) / 3.0d;
                // The prefix bonus is applied only when the base score is at least 0.7.
                if (score < 0.7d) {
                    belowThreshold = true;
                }
                if (!belowThreshold) {
                    score = ((((double) stats[2]) * Math.min(0.1d, 1.0d / ((double) stats[3]))) * (1.0d - score)) + score;
                }
                similarity = ((double) Math.round(score * 100.0d)) / 100.0d;
            }
            int percent = (int) (similarity * 100.0d);
            // best starts at -1, and that value is returned only when both splits yield no tokens.
            if (percent > best || best == -1) {
                best = percent;
            }
        }
        return best;
    }

    public static DictionaryEntry entryFromCursor(Cursor cursor) {
        DictionaryEntry dictionaryEntry = new DictionaryEntry();
        // The cursor must be positioned on a row that has all four of these column names.
        dictionaryEntry.word = cursor.getString(cursor.getColumnIndex("ENTITY_SIMPL")) != null ? cursor.getString(cursor.getColumnIndex("ENTITY_SIMPL")) : "";
        dictionaryEntry.definition = cursor.getString(cursor.getColumnIndex("ENGDEFINITION")) != null ? cursor.getString(cursor.getColumnIndex("ENGDEFINITION")) : "";
        dictionaryEntry.pk = cursor.getLong(cursor.getColumnIndex("PK"));
        dictionaryEntry.frequency = cursor.getInt(cursor.getColumnIndex("FREQUENCY"));
        return dictionaryEntry;
    }
}
