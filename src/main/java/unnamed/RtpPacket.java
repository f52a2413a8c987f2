/*
 * Holds an RTP packet's header fields and payload, copied from a builder and never changed
 * afterwards. Equality and hashing use the five header fields only. The static helper computes the
 * next sequence number through ClockSource.wrap.
 */
package unnamed;

import java.util.Locale;

/** Representation of an RTP packet. */
public final class RtpPacket {

  public final boolean marker;
  public final byte payloadType;

  public final int sequence;

  public final long timestamp;

  public final int ssrc;

  public final byte[] payload;

  public static final byte[] EMPTY_BYTES = new byte[0];


  public RtpPacket(RtpPacketBuilder builder) {
    this.marker = builder.marker;
    this.payloadType = builder.payloadType;
    this.sequence = builder.sequence;
    this.timestamp = builder.timestamp;
    this.ssrc = builder.ssrc;
    this.payload = builder.payload;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o != null && RtpPacket.class == o.getClass()) {
      RtpPacket rtpPacket = (RtpPacket) o;
      // Payload bytes are not compared, so two packets with equal headers but different payloads
      // are equal. hashCode uses the same five fields, which keeps the two methods consistent.
      return this.payloadType == rtpPacket.payloadType && this.sequence == rtpPacket.sequence && this.marker == rtpPacket.marker && this.timestamp == rtpPacket.timestamp && this.ssrc == rtpPacket.ssrc;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the usual 31-multiplier scheme seeded with 17 (17 * 31 = 527). The long timestamp is
    // folded to an int by XORing its high and low halves.
    return ((((((((this.payloadType + 527) * 31) + this.sequence) * 31) + (this.marker ? 1 : 0)) * 31) + ((int) (this.timestamp ^ (this.timestamp >>> 32)))) * 31) + this.ssrc;
  }

  @Override
  public final String toString() {
    Object[] objArr = {Byte.valueOf(this.payloadType), Integer.valueOf(this.sequence), Long.valueOf(this.timestamp), Integer.valueOf(this.ssrc), Boolean.valueOf(this.marker)};
    int i = FlagRegistry.value;
    // Locale.US keeps the digits ASCII whatever the device locale, and ssrc is printed in
    // hexadecimal.
    return String.format(Locale.US, "RtpPacket(payloadType=%d, seq=%d, timestamp=%d, ssrc=%x, marker=%b)", objArr);
  }

  public static int nextSequenceNumber(int sequenceNumber) {
    return ClockSource.wrap(sequenceNumber + 1);
  }
}
