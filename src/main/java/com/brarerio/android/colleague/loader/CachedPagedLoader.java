/*
 * Extends PagedLoader with a disk cache of the last page's JSON, kept in the ACache directory at
 * AppPrefs.cachePath under a key built from the URL. loadCache reads that JSON back through
 * parseData and reports the items to listener4 without a network call. Network results reach
 * onParsed, which saves the page only when the inherited refreshing flag is false. onComplete and
 * onFailure run the base class first, then forward the items or the error to listener4.
 */
package com.brarerio.android.colleague.loader;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.count.ExtendedDataCallback;

import java.io.File;

import org.json.JSONObject;

public class CachedPagedLoader extends PagedLoader {
    private final String cacheKey;
    private final org.afinal.simplecache.ACache cache;
    public ExtendedDataCallback listener4;
    public DataCallback callback;

    public CachedPagedLoader(String url) {
        super(url);
        cache = org.afinal.simplecache.ACache.get(new File(AppPrefs.cachePath));
        // The key is the URL plus a fixed suffix, so for url "a" it is "aLAST_TIME_PAGE"; each URL
        // has its own slot.
        cacheKey = url + "LAST_TIME_PAGE";
    }

    public void loadCache() {
        JSONObject data = getCache();
        if (data != null) {
            parseData(data);
            if (listener4 != null) {
                // onProgress, not onSuccess, marks items that came from the cache.
                listener4.onProgress(items);
            }
        } else if (listener4 != null) {
            // When nothing is cached, listener4 gets onCancelled with a fixed message saying there
            // is no cache data, so it can tell this case from a failure.
            listener4.onCancelled("没有缓存数据");
        }
    }

    @Override
    protected void onFailure(String error) {
        super.onFailure(error);
        if (listener4 != null) {
            listener4.onFailure(error);
        }
    }

    @Override
    protected void onParsed(JSONObject data) {
        super.onParsed(data);
        // Only the inherited refreshing flag decides whether a parsed page is written to the
        // cache.
        if (!refreshing) {
            saveCache(data);
        }
    }

    @Override
    public void load(boolean refresh, RequestParams args) {
        super.load(refresh, args);
    }

    @Override
    protected void onComplete() {
        super.onComplete();
        if (listener4 != null) {
            listener4.onSuccess(items);
        }
    }

    public void saveCache(JSONObject data) {
        // Null data leaves the cache untouched.
        if (data != null) {
            String path = this.getClass().getName();
            // This clears any entry stored under this class's name before the page is written
            // under cacheKey.
            cache.remove(path);
            cache.put(cacheKey, data);
        }
    }

    public JSONObject getCache() {
        return cache.getAsJSONObject(cacheKey);
    }
}
