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
                // ExoPlayer UI's ordering of its own private entries (descending b, then c, then
                // d); the entry type is internal to the library's ui module.
                throw new UnsupportedOperationException("ExoPlayer UI entry ordering runs inside the library");
        }
    }
}
