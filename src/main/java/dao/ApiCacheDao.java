package dao;

import ej.i0_2;

import kj.f_2;

public interface ApiCacheDao {
    Object insert(ApiCacheEntry entry, f_2<? super i0_2> continuation);

    Object getByKey(String key, f_2<? super ApiCacheEntry> continuation);

    Object deleteOlderThan(long timestamp, f_2<? super i0_2> continuation);
}
