/*
 * Defers building app metadata: call() returns a new wg_2 labeled "internal.appMetadata" that
 * wraps a p6_2 made from the stored metadata and app id.
 */
package app.measurement.ipc;

import com.google.android.gms.internal.measurement.wg_2;
import com.google.android.gms.measurement.internal.n6_2;
import com.google.android.gms.measurement.internal.p6_2;

import java.util.concurrent.Callable;

public final class AppMetadataCallable implements Callable {
    private n6_2 metadata;
    private String appId;

    public AppMetadataCallable(n6_2 metadata, String appId) {
        this.metadata = metadata;
        this.appId = appId;
    }

    @Override
    public final Object call() {
        n6_2 currentMetadata = this.metadata;
        String currentAppId = appId;
        return new wg_2("internal.appMetadata", new p6_2(currentMetadata, currentAppId));
    }
}
