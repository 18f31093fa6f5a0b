/*
 * Retrofit interface that fetches a list of MymApps from v1/{groupType}, with the given group
 * string substituted into the path.
 */
package com.renviren.android.satellitetracker.app.base.othersapps;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface OtherAppsApi {
    @GET("v1/{groupType}")
    Call<List<MymApps>> getOurApps(@Path("groupType") String groupType);
}
