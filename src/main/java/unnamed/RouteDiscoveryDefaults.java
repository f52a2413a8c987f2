package unnamed;

import android.media.RouteDiscoveryPreference;

import com.google.common.collect.ImmutableList;

/** Builds a route discovery preference with no preferred features when the class is loaded. */
public final class RouteDiscoveryDefaults {

    static {
        // Built once at class load with no features and active scan off; the built preference is
        // not kept.
        ImmutableList<String> allRouteTypes =
                ImmutableList.of();
        RouteDiscoveryPreference.Builder builder =
                new RouteDiscoveryPreference.Builder(allRouteTypes, false);
        builder.build();
    }

}
