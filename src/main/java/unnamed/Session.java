/*
 * Holds one immutable session record of eleven fields: generator, identifier, start and end times,
 * crash flag, app, user, OS, device, event data and generator type. create copies every field into
 * a new SessionBuilder. equals and hashCode cover the same eleven fields in the same way, so equal
 * sessions hash alike. endedAt, user, os, device and events may be null, but generator, identifier
 * and app are dereferenced directly in equals and hashCode.
 */
package unnamed;

public final class Session extends SourceFactory {
  public final String generator;
  public final String identifier;
  public final long startedAt;
  public final Long endedAt;
  public final boolean crashed;
  public final SessionApp app;
  public final SessionUser user;
  public final SessionOs os;
  public final DeviceBase device;
  public final ByteData events;
  public final int generatorType;

  public Session(String generator, String identifier, long startedAt, Long endedAt, boolean crashed, SessionApp app,
      SessionUser user, SessionOs os, DeviceBase device, ByteData events, int generatorType) {
    this.generator = generator;
    this.identifier = identifier;
    this.startedAt = startedAt;
    this.endedAt = endedAt;
    this.crashed = crashed;
    this.app = app;
    this.user = user;
    this.os = os;
    this.device = device;
    this.events = events;
    this.generatorType = generatorType;
  }

  @Override
  public final SessionBuilder create() {
    // The builder is created with 0 and then each field is assigned directly, so it starts as an
    // exact copy of this session.
    SessionBuilder builder = new SessionBuilder(0);
    builder.generator = generator;
    builder.identifier = identifier;
    builder.startedAt = startedAt;
    builder.endedAt = endedAt;
    builder.crashed = crashed;
    builder.app = app;
    builder.user = user;
    builder.os = os;
    builder.device = device;
    builder.events = events;
    builder.generatorType = generatorType;
    return builder;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof Session)) return false;
    Session that = (Session) o;
    // Events are compared through their data fields, not through ByteData's own equals, and
    // hashCode hashes events.data to match.
    return this.generator.equals(that.generator)
         && this.identifier.equals(that.identifier)
         && this.startedAt == that.startedAt
         && (this.endedAt == null ? that.endedAt == null : this.endedAt.equals(that.endedAt))
         && this.crashed == that.crashed
         && this.app.equals(that.app)
         && (this.user == null ? that.user == null : this.user.equals(that.user))
         && (this.os == null ? that.os == null : this.os.equals(that.os))
         && (this.device == null ? that.device == null : this.device.equals(that.device))
         && (this.events == null ? that.events == null : that.events != null && this.events.data.equals(that.events.data))
         && this.generatorType == that.generatorType;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= generator.hashCode();
    h *= 1000003;
    h ^= identifier.hashCode();
    h *= 1000003;
    // Compound XOR narrows the long to int, folding the high word into the low one: startedAt
    // 2^32+5 gives 1 XOR 5 = 4.
    h ^= (startedAt >>> 32) ^ startedAt;
    h *= 1000003;
    h ^= (endedAt == null) ? 0 : endedAt.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= crashed ? 1231 : 1237;
    h *= 1000003;
    h ^= app.hashCode();
    h *= 1000003;
    h ^= (user == null) ? 0 : user.hashCode();
    h *= 1000003;
    h ^= (os == null) ? 0 : os.hashCode();
    h *= 1000003;
    h ^= (device == null) ? 0 : device.hashCode();
    h *= 1000003;
    h ^= (events == null) ? 0 : events.data.hashCode();
    h *= 1000003;
    h ^= generatorType;
    return h;
  }

  @Override
  public final String toString() {
    return "Session{"
        + "generator=" + generator + ", "
        + "identifier=" + identifier + ", "
        + "startedAt=" + startedAt + ", "
        + "endedAt=" + endedAt + ", "
        + "crashed=" + crashed + ", "
        + "app=" + app + ", "
        + "user=" + user + ", "
        + "os=" + os + ", "
        + "device=" + device + ", "
        + "events=" + events + ", "
        + "generatorType=" + generatorType
        + "}";
  }

}
