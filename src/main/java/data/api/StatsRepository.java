package data.api;

import contentlist.ContentItem;

import rx.Observable;

import java.util.List;

/**
 * Statistics sources: a ranking list of content items and a Boolean streak result.
 */
public interface StatsRepository
{
    Observable<List<ContentItem>> loadRanking();

    Observable<Boolean> loadStreak();
}
