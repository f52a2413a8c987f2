/*
 * Turns ConnectivityManager network callbacks into SpanState snapshots passed to the
 * ConnectionListener. The latest capabilities and link properties are cached in fields. A snapshot
 * is built only once both are present and the listener is enabled, by whichever of the two
 * callbacks arrives second. onAvailable clears both caches, so a newly available network reports
 * nothing until fresh capabilities and link properties arrive. onLost sends a fixed disconnected
 * snapshot.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NetworkStateCallback
extends ConnectivityManager.NetworkCallback {
    public LinkProperties linkProperties;
    public final ConnectionListener listener;
    public CapabilitiesWrapper capabilities;

    public NetworkStateCallback(ConnectionListener connectionListener) {
        this.listener = connectionListener;
    }

    /**
     * Requires both cached fields to be non-null, which the callers check before calling.
     */
    public final SpanState buildState(Network network) {
        NetworkContext networkContext = this.listener.networkContext;
        boolean onWifi = this.capabilities.hasTransport(1);
        int noSubtype = -1;
        int connectionType;
        int subtype;
        // Transports are checked in this order: 1 or 5, then 0, 3, 2 and 4. For example, a network
        // with only transport 2 yields connection type 7 and subtype -1, and a network with none
        // of them yields -1 for both.
        if (!onWifi && !this.capabilities.hasTransport(5)) {
            if (this.capabilities.hasTransport(0)) {
                ConnectivityManager connectivityManager = networkContext.connectivityManager;
                NetworkInfo networkInfo;
                // A NullPointerException from the framework is retried once before giving up.
                try {
                    networkInfo = connectivityManager.getNetworkInfo(network);
                }
                catch (NullPointerException nullPointerException) {
                    try {
                        networkInfo = connectivityManager.getNetworkInfo(network);
                    }
                    catch (NullPointerException nullPointerException2) {
                        networkInfo = null;
                    }
                }
                // Only the transport 0 branch fills the subtype, from NetworkInfo.getSubtype,
                // falling back to -1 when the lookup gives null.
                subtype = networkInfo != null ? networkInfo.getSubtype() : noSubtype;
                connectionType = 0;
            } else if (this.capabilities.hasTransport(3)) {
                connectionType = 9;
                subtype = -1;
            } else if (this.capabilities.hasTransport(2)) {
                connectionType = 7;
                subtype = -1;
            } else if (!this.capabilities.hasTransport(4)) {
                connectionType = -1;
                subtype = -1;
            } else {
                NetworkInfo info = networkContext.networkInfoFor(network);
                // When networkInfoFor returns null, 17 is used as the type.
                connectionType = info != null ? info.getType() : 17;
                subtype = -1;
            }
        } else {
            connectionType = 1;
            subtype = -1;
        }
        NetworkCapabilities networkCapabilities = (NetworkCapabilities)this.capabilities.value;
        // Capability 11 is NET_CAPABILITY_NOT_METERED.
        boolean metered = !(networkCapabilities != null ? networkCapabilities.hasCapability(11) : true);
        AtomicBoolean flag = NetworkContext.sharedFlag;
        String handle = String.valueOf(network.getNetworkHandle());
        boolean privateDnsActive = this.linkProperties.isPrivateDnsActive();
        String string2 = this.linkProperties.getPrivateDnsServerName();
        return new SpanState(true, connectionType, subtype, metered, handle, privateDnsActive, string2);
    }

    @Override
    public final void onAvailable(Network network) {
        // Clearing both caches keeps values from an earlier network from being combined with the
        // next one's.
        this.linkProperties = null;
        this.capabilities = null;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        this.capabilities = new CapabilitiesWrapper(networkCapabilities, 18);
        ConnectionListener connectionListener = this.listener;
        // Link properties must already be known, so a capabilities change alone sends nothing
        // until onLinkPropertiesChanged has run.
        if (connectionListener.enabled && this.linkProperties != null) {
            connectionListener.notifyState(this.buildState(network));
        }
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        this.linkProperties = linkProperties;
        ConnectionListener connectionListener = this.listener;
        if (connectionListener.enabled && linkProperties != null && this.capabilities != null) {
            connectionListener.notifyState(this.buildState(network));
        }
    }

    @Override
    public final void onLost(Network network) {
        this.linkProperties = null;
        this.capabilities = null;
        ConnectionListener connectionListener = this.listener;
        if (connectionListener.enabled) {
            // The disconnected snapshot has no handle, type and subtype -1, not metered, and
            // private DNS off.
            SpanState state = new SpanState(false, -1, -1, false, null, false, "");
            connectionListener.notifyState(state);
        }
    }
}
