package app.browse.view;

import java.util.Comparator;

import app.study.StudyCard;

/**
 * Comparator for study cards by two keys, or for player entries by descending b, then c, then d.
 */
public final class ContentComparator implements Comparator {
    public final int mode;

    public ContentComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                StudyCard studyCard = (StudyCard) obj;
                StudyCard studyCard2 = (StudyCard) obj2;
                int compareTo = studyCard.weight.compareTo(studyCard2.weight);
                if (compareTo == 0) {
                    // Equal primary keys fall back to the secondary key; both keys must be
                    // non-null.
                    return studyCard.date.compareTo(studyCard2.date);
                }
                return compareTo;
            default:
                com.google.android.exoplayer2.ui.b_2.b_3 firstEntry = (com.google.android.exoplayer2.ui.b_2.b_3) obj;
                com.google.android.exoplayer2.ui.b_2.b_3 secondEntry = (com.google.android.exoplayer2.ui.b_2.b_3) obj2;
                // The arguments are swapped so larger b values sort first.
                int compare = Integer.compare(secondEntry.b, firstEntry.b);
                if (compare == 0) {
                    compare = firstEntry.c.compareTo(secondEntry.c);
                    if (compare == 0) {
                        return firstEntry.d.compareTo(secondEntry.d);
                    }
                    return compare;
                }
                return compare;
        }
    }
}
