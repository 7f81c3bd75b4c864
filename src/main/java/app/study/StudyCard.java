/*
 * Mutable card model that carries a study word's review state alongside course-row display fields,
 * all as public fields. equals compares identity, word and review fields, while hashCode mixes
 * only wordKey and id. The fields that equals checks are a subset, so the course and row fields
 * never affect equality.
 */
package app.study;

public final class StudyCard implements Cloneable {
    public long id;
    public Long lastSeen;
    public Integer definitionId;
    public Integer wordId;
    public Integer courseId;
    public float strength;
    public boolean isLearned;
    public boolean isAudio;
    public boolean isFavorite;
    public boolean isHidden;
    public String wordKey;
    public String word;
    public String definition;
    public boolean isNew;
    public String type;
    public int status;
    public int position;
    public int interval;
    public int attempts;
    public int level;
    // Course card fields, as the course screen (CourseAdapter, InbetweenCourseActivity) reads them.
    public String contentType;
    public long contentId;
    public boolean reviewed;
    public int repeatCount;
    public boolean levelChanged;
    public boolean intervalChanged;
    public int changeIndex;
    public Integer questionCount;
    public Integer pendingQuestionCount;

    // Course row state that CourseEntityMapper fills from the course entity and progress rows and
    // CourseDownloadTask works out for the list.
    public String title;
    public String subtitle;
    public float progress;
    public boolean completed;
    public boolean highlighted;
    public int animationDelay;
    public boolean animateProgress;
    public boolean pendingAnimation;
    public String duration;
    public Integer difficulty;
    public Integer wordsCount;
    public boolean restricted;
    public boolean captionsMissing;
    public boolean locked;
    public boolean inBestContent;
    public Integer watchStatus;
    public Integer isWatched;
    public Integer weight;
    public Long date;

    /**
     * Returns a copy of this object.
     *
     * @return a copy of this object
     */
    @Override
    public StudyCard clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy: boxed fields and strings are shared with the
        // original, which is harmless because both kinds are immutable.
        return (StudyCard) super.clone();
    }

    /**
     * Boxes the primitive interval, so the result is never null.
     */
    public Integer getInterval() {
        return interval;
    }

    public Integer getLevel() {
        return level;
    }

    /**
     * Unboxes the argument, so passing null throws a NullPointerException.
     */
    public void setLevel(Integer level) {
        this.level = level;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StudyCard card = (StudyCard) o;

        if (id != card.id) return false;

        // Past the id check, equality needs the same wordKey, isNew, word, definitionId, a
        // non-null equal wordId, strength, isAudio, isHidden, isFavorite, interval, attempts,
        // level and isLearned; course and row fields are ignored.
        if (wordKey.equals(card.wordKey) && isNew == card.isNew) {
            if (word.equals(card.word)) {
                if (definitionId.equals(card.definitionId)) {
                    if (wordId != null && wordId.equals(card.wordId) && strength == card.strength &&
                            isAudio == card.isAudio) {
                        if (isHidden == card.isHidden && isFavorite == card.isFavorite) {
                            if (interval == card.interval) {
                                if (attempts == card.attempts) {
                                    if (level == card.level) {
                                        return isLearned == card.isLearned;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only wordKey and id, both of which equals compares, so equal cards always share a
        // hash code.
        int result = wordKey.hashCode();
        // The shift folds the high 32 bits of id into the low ones; for id 5 with wordKey hash h
        // the result is 31 * h + 5.
        return 31 * result + (int) (id ^ (id >>> 32));
    }
}
