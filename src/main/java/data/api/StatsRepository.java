package data.api;

import io.reactivex.Observable;
import app.contentlist.ContentItem;


import java.util.List;

/**
 * Statistics sources: a ranking list of content items and a Boolean streak result.
 */
public interface StatsRepository
{
    Observable<List<ContentItem>> loadRanking();

    Observable<Boolean> loadStreak();
}
