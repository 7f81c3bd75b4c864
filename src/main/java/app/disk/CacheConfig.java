/*
 * CacheProvider of FileCache values with only an empty public constructor.
 */
package app.disk;

import cleanup.CacheProvider;

public final class CacheConfig implements CacheProvider<FileCache> {

    public CacheConfig(){
    }

}
