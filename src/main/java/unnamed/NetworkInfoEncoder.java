/*
 * Encodes a connection description as two named fields, networkType and mobileSubtype, into an
 * ObjectEncoderContext. The static block creates the shared INSTANCE and both FieldDescriptor2
 * keys once. encode reads the two values from the object and adds them under those keys.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$MobileSubtype;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$NetworkType;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {
    public static final NetworkInfoEncoder INSTANCE;
    public static final FieldDescriptor2 NETWORK_TYPE_KEY;
    public static final FieldDescriptor2 MOBILE_SUBTYPE_KEY;

    static {
        INSTANCE = new NetworkInfoEncoder();
        NETWORK_TYPE_KEY = FieldDescriptor2.of("networkType");
        MOBILE_SUBTYPE_KEY = FieldDescriptor2.of("mobileSubtype");
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final ConnectionInfo connectionInfo = (ConnectionInfo)o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
        // The argument is read through ConnectionInfoImpl, so any other ConnectionInfo
        // implementation makes encode throw ClassCastException.
        NetworkConnectionInfo$NetworkType networkType = ((ConnectionInfoImpl) connectionInfo).networkType;
        objectEncoderContext.add(NetworkInfoEncoder.NETWORK_TYPE_KEY, networkType);
        NetworkConnectionInfo$MobileSubtype mobileSubtype = ((ConnectionInfoImpl) connectionInfo).mobileSubtype;
        objectEncoderContext.add(NetworkInfoEncoder.MOBILE_SUBTYPE_KEY, mobileSubtype);
    }
}
