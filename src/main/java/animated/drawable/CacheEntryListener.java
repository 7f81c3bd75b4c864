/*
 * Entry-state observer for the counting memory cache that keeps a reference to the
 * AnimatedImageCache that created it.
 */
package animated.drawable;

import cache.CacheKey;
import memorycache.CountingMemoryCache;

public final class CacheEntryListener implements CountingMemoryCache.EntryStateObserver<CacheKey>
{
    public final AnimatedImageCache owner;

    public CacheEntryListener(AnimatedImageCache owner)
    {
        this.owner = owner;
    }
}
