/*
 * Keyed cache store with suspending insert, lookup and age-based deletion; each method takes a
 * Kotlin Continuation and returns Object.
 */
package dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ApiCacheDao {
    Object insert(ApiCacheEntry entry, Continuation<? super Unit> continuation);

    Object getByKey(String key, Continuation<? super ApiCacheEntry> continuation);

    Object deleteOlderThan(long timestamp, Continuation<? super Unit> continuation);
}
