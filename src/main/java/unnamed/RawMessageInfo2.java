/*
 * Holds a message schema, its info string and objects, and decodes a flags int from the start of
 * info. getSyntax then maps bits of flags to 1, 2 or 3.
 */
package unnamed;

public final class RawMessageInfo2 {
  public final com.google.android.gms.internal.play_billing.h schema;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public RawMessageInfo2(com.google.android.gms.internal.play_billing.h schema, String info, Object[] objects) {
    this.schema = schema;
    this.info = info;
    this.objects = objects;

    // info must be non-empty, or charAt(0) throws.
    char firstChar = info.charAt(0);
    if (firstChar < 0xD800) {
      this.flags = firstChar;
      return;
    }

    // Larger values are spread over several chars, 13 bits each
    int ret = firstChar & 0x1FFF;
    int a;
    int i = 1;
    char c;
    // Chars from 0xD800 up carry 13 bits each, and the first char below 0xD800 ends the value. For
    // example, 0xD801 then 0x0002 gives 1 | (2 << 13) = 16385.
    for (a = 13; (c = info.charAt(i)) >= 0xD800; a += 13) {
      ret |= (c & 0x1FFF) << a;
      i++;
    }
    ret |= c << a;
    this.flags = ret;
  }

  /**
   * Bit 0 takes precedence over bit 2. For example, flags 5 returns 1, flags 4 returns 3, and
   * flags 0 returns 2.
   */
  public final int getSyntax() {
    if ((flags & 1) == 1) {
      return 1;
    }
    if ((flags & 4) == 4) {
      return 3;
    }
    return 2;
  }
}
