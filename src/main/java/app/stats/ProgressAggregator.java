/*
 * Reduces seven ProgressBar2 entries, read from keys 1 to 7 of a SparseArray, into one
 * ProgressResult. The result carries count-weighted accuracy and progress, a level, and the
 * timestamp given at construction. The flag chooses between using all seven entries or only the
 * first four.
 */
package app.stats;

import io.reactivex.functions.Function;
import android.util.SparseArray;

public final class ProgressAggregator implements Function {
    public final boolean flag;
    public final long timestamp;

    public ProgressAggregator(boolean flag, long timestamp) {
        this.flag = flag;
        this.timestamp = timestamp;
    }

    @Override
    public final Object apply(Object o) {
        // Every key is read here, but with flag false only keys 1 to 4 are dereferenced, so keys 5
        // to 7 may then be absent (SparseArray.get returns null for them).
        SparseArray it = (SparseArray) o;
        ProgressBar2 translationsLearned = (ProgressBar2) it.get(1);
        ProgressBar2 phrasesLearned = (ProgressBar2) it.get(2);
        ProgressBar2 wordsLearned = (ProgressBar2) it.get(3);
        ProgressBar2 translationsRfr = (ProgressBar2) it.get(4);
        ProgressBar2 phrasesRfrCount = (ProgressBar2) it.get(5);
        ProgressBar2 wordsRfr = (ProgressBar2) it.get(6);
        ProgressBar2 wordsAkd = (ProgressBar2) it.get(7);

        if (flag) {
            // Entries 1 and 5 count towards the total but not towards the weighted sums
            float total = phrasesLearned.type + translationsLearned.type + wordsLearned.type +
                    phrasesRfrCount.type + wordsRfr.type + wordsAkd.type + translationsRfr.type;

            // Each weighted sum is divided by the full total. Example: phrasesLearned has type 2
            // and progressX 50, translationsRfr has type 1 and progressX 80, translationsLearned
            // has type 1, and the rest are 0. Then total is 4 and accuracy is (100 + 80) / 4 = 45.
            // If every type is zero, the float division is 0/0 and yields NaN.
            float accuracy = (phrasesLearned.type * phrasesLearned.progressX +
                    translationsRfr.type * translationsRfr.progressX +
                    wordsLearned.type * wordsLearned.progressX +
                    wordsRfr.type * wordsRfr.progressX +
                    wordsAkd.type * wordsAkd.progressX) / total;

            float progress = (phrasesLearned.type * phrasesLearned.progressY +
                    translationsRfr.type * translationsRfr.progressY +
                    wordsLearned.type * wordsLearned.progressY +
                    wordsRfr.type * wordsRfr.progressY +
                    wordsAkd.type * wordsAkd.progressY) / total;

            int level;
            // Level 1 when translationsLearned or phrasesRfrCount has a nonzero count, else 2 when
            // wordsLearned or wordsAkd does, else 3. The non-flag branch applies the same order to
            // translationsLearned and then wordsLearned.
            if (translationsLearned.type != 0 ||
                    phrasesRfrCount.type != 0) {
                level = 1;
            } else if (wordsLearned.type != 0 ||
                    wordsAkd.type != 0) {
                level = 2;
            } else {
                level = 3;
            }

            return new ProgressResult(accuracy, progress, level, timestamp);
        } else {
            // Entry 1 counts towards the total but not towards the weighted sums
            float total = phrasesLearned.type + translationsLearned.type + wordsLearned.type +
                    translationsRfr.type;

            float accuracy = (phrasesLearned.type * phrasesLearned.progressX +
                    translationsRfr.type * translationsRfr.progressX +
                    wordsLearned.type * wordsLearned.progressX) / total;

            float progress = (phrasesLearned.type * phrasesLearned.progressY +
                    translationsRfr.type * translationsRfr.progressY +
                    wordsLearned.type * wordsLearned.progressY) / total;

            int level;
            if (translationsLearned.type != 0) {
                level = 1;
            } else if (wordsLearned.type != 0) {
                level = 2;
            } else {
                level = 3;
            }

            return new ProgressResult(accuracy, progress, level, timestamp);
        }
    }
}
