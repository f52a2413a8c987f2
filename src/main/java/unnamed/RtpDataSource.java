/*
 * RTP data source that hands opening, reading, the URI and transfer listeners to a UDP socket data
 * source. It closes an optional linked RTCP source along with itself. getSize reports the socket's
 * local port, and getLabel turns that port into an RTP/AVP unicast transport string.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;

import java.net.DatagramSocket;
import java.util.Locale;

public final class RtpDataSource implements Titled {
    public RtpDataSource rtcpDataSource;
    /**
     * getSize returns -1 while this source's socket field is null.
     */
    public final UdpSocketDataSource udpDataSource = new UdpSocketDataSource(com.google.common.primitives.a.b(8000L));

    @Override
    public final void addTransferListener(MediaTransferInfo transferListener) {
        this.udpDataSource.addTransferListener(transferListener);
    }

    @Override
    public final void close() {
        // The UDP source is closed first, then the linked RTCP source if one is set.
        this.udpDataSource.close();
        RtpDataSource rtpDataSource = this.rtcpDataSource;
        if (rtpDataSource != null) {
            rtpDataSource.close();
        }
    }

    @Override
    public final DataSourceDetails getDetails() {
        return null;
    }

    @Override
    public final String getLabel() {
        // Needs an open socket, because checkState fails when size is -1. Port 5000 produces the
        // client port pair 5000 and 5001.
        int size = getSize();
        Assertions.checkState(size != -1);
        int sdkInt = MediaUtil.SDK_INT;
        Locale locale = Locale.US;
        return StringConcat.join(size, size + 1, "RTP/AVP;unicast;client_port=", "-");
    }

    @Override
    public final int getSize() {
        int i;
        DatagramSocket datagramSocket = this.udpDataSource.socket;
        // No socket yields -1, and DatagramSocket.getLocalPort also returns -1 once the socket is
        // closed.
        if (datagramSocket == null) {
            i = -1;
        } else {
            i = datagramSocket.getLocalPort();
        }
        if (i == -1) {
            return -1;
        }
        return i;
    }

    @Override
    public final Uri getUri() {
        return this.udpDataSource.uri;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final long open(DataSpec dataSpec) throws UdpDataSource$UdpDataSourceException {
        this.udpDataSource.open(dataSpec);
        // The length is reported as -1 (unknown) because the UDP stream has no fixed size.
        return -1L;
    }

    @Override
    public final int read(byte[] buf, int offset, int length) throws UdpDataSource$UdpDataSourceException {
        try {
            return this.udpDataSource.read(buf, offset, length);
        } catch (UdpDataSource$UdpDataSourceException e) {
            // Reason 2002 becomes end of input (-1) instead of an error; any other reason is
            // rethrown.
            if (e.reason == 2002) {
                return -1;
            }
            throw e;
        }
    }
}
