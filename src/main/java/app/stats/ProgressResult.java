/*
 * Plain mutable holder for the accuracy, progress, level and timestamp that ProgressAggregator
 * computes and passes in through the constructor.
 */
package app.stats;

public final class ProgressResult {
    public float accuracy;

    public ProgressResult(float accuracy,
            float progress, int level, long timestamp)
    {
        this.accuracy = accuracy;
        this.progress = progress;
        this.level = level;
        this.timestamp = timestamp;
    }

    public float progress;

    public int level;

    public long timestamp;
}
