package dao;

/** One cached API answer (table api_cache): the request key, the answer's JSON and when it was stored (ms). */
public class ApiCacheEntry {
    private final String cacheKey;
    private final String json;
    private final long updatedAt;

    public ApiCacheEntry(String cacheKey, String json, long updatedAt) {
        this.cacheKey = cacheKey;
        this.json = json;
        this.updatedAt = updatedAt;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getJson() {
        return json;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }
}
