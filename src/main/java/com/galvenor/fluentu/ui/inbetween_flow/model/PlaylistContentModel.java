/*
 * Holds one playlist row's display data, including title, type, counts, progress, learn and watch
 * states, and animation flags. Mappers fill it, and it can be copied with clone. equals compares
 * only the fields that affect how the row is drawn or animated, and hashCode is built from a
 * subset of those. Several state fields use boxed Integer accessors over primitive storage.
 */
package com.galvenor.fluentu.ui.inbetween_flow.model;

public class PlaylistContentModel implements Cloneable {
    private boolean needLoadCaption;

    private long id;
    private String title;
    private String contentType;
    private int wordsCount;
    private String duration;
    private int learnStatus;
    private float progress;
    private boolean premiumVisible;
    private int difficulty;
    /**
     * date, weight, watchStatus and isWatched are boxed and stay null until set.
     */
    private Long date;
    private Integer weight;
    private Integer watchStatus;
    private Integer isWatched;
    private int stateInCourse;
    private int mediaState;
    /**
     * Stored and read back as given; nothing in this class uses it.
     */
    private int indexOfAnimateDelay;
    private boolean animateLearnedState;
    private boolean animateWatchedState;
    private boolean lockLearnWatch;


    public boolean isLockLearnWatch() {
        return lockLearnWatch;
    }


    public void setLockLearnWatch(boolean lockLearnWatch) {
        this.lockLearnWatch = lockLearnWatch;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setWordsCount(int count) {
        wordsCount = count;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getLearnStatus() {
        return learnStatus;
    }

    public void setLearnStatus(int learnStatus) {
        this.learnStatus = learnStatus;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public boolean isPremiumVisible() {
        return premiumVisible;
    }

    public void setPremiumVisible(boolean premiumVisible) {
        this.premiumVisible = premiumVisible;
    }

    public void setIndexOfAnimateDelay(int index) {
        indexOfAnimateDelay = index;
    }

    public int getIndexOfAnimateDelay() {
        return indexOfAnimateDelay;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getWordsCount() {
        return wordsCount;
    }

    public String getDuration() {
        return duration;
    }

    public boolean isAnimateWatchedState() {
        return animateWatchedState;
    }

    public boolean isAnimateLearnedState() {
        return animateLearnedState;
    }

    public void setAnimateLearnedState(boolean animateLearnedState) {
        this.animateLearnedState = animateLearnedState;
    }

    public void setAnimateWatchedState(boolean animateWatchedState) {
        this.animateWatchedState = animateWatchedState;
    }

    /**
     * A shallow copy from Object.clone: the clone shares String and boxed Integer references with
     * the original, which is harmless because those types are immutable.
     */
    @Override
    public PlaylistContentModel clone() throws CloneNotSupportedException {
        return (PlaylistContentModel) super.clone();
    }

    /**
     * wordsCount, duration, difficulty, date, weight and indexOfAnimateDelay are left out of the
     * comparison. Two rows that differ only in those fields count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;
        PlaylistContentModel model = (PlaylistContentModel) o;

        if (id != model.id) return false;
        if (!contentType.equals(model.contentType)) return false;
        // Written as a negation compared with the other flag; it returns false exactly when the
        // two premium flags differ.
        if (!premiumVisible == model.premiumVisible) return false;
        if (!title.equals(model.title)) return false;

        if (!watchStatus.equals(model.watchStatus)) return false;
        if (isWatched == null || !isWatched.equals(model.isWatched)) return false;

        // Progress is compared as an exact float, so 99.9f and 100f differ.
        if (progress != model.progress) return false;
        if (lockLearnWatch != model.lockLearnWatch) return false;
        if (animateLearnedState != model.animateLearnedState) return false;
        if (animateWatchedState != model.animateWatchedState) return false;
        if (mediaState != model.mediaState) return false;

        if (learnStatus != model.learnStatus) return false;
        if (stateInCourse != model.stateInCourse) return false;

        return needLoadCaption == model.needLoadCaption;

    }

    @Override
    public int hashCode() {
        // Only contentType and id feed the hash. equals compares both, so models it treats as
        // equal hash alike.
        int result = contentType.hashCode();
        result = 31 * result + (int) (id ^ (id >>> 32));
        return result;
    }

    public boolean isNeedLoadCaption() {
        return needLoadCaption;
    }

    public void setNeedLoadCaption(boolean needLoadCaption) {
        this.needLoadCaption = needLoadCaption;
    }

    public Long getDate() {
        return date;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getWatchStatus() {
        return watchStatus;
    }

    public void setWatchStatus(Integer watchStatus) {
        this.watchStatus = watchStatus;
    }

    /**
     * The stored int is boxed on return, so this never yields null.
     */
    public Integer getMediaState() {
        return mediaState;
    }

    /**
     * The Integer is unboxed into an int field, so passing null throws a NullPointerException; the
     * same holds for setStateInCourse.
     */
    public void setMediaState(Integer state) {
        this.mediaState = state;
    }

    public Integer getIsWatched() {
        return isWatched;
    }

    public void setIsWatched(Integer isWatched) {
        this.isWatched = isWatched;
    }

    public Integer getStateInCourse() {
        return stateInCourse;
    }

    public void setStateInCourse(Integer stateInCourse) {
        this.stateInCourse = stateInCourse;
    }
}
