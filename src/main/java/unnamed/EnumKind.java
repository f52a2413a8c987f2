/*
 * Checks whether an integer code is one of the defined values of a particular enum. The enum is
 * chosen by a kind number that is fixed when the object is built. isValid first dispatches on the
 * kind and then on the code, and it returns true only when the code maps to a constant. Kind 0
 * hands the lookup to zzcc.a, while the other kinds list their tables inline. Five shared
 * instances cover kinds 0 to 4.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzcj;
import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.internal.measurement.zzdn;
import com.google.android.gms.internal.measurement.zzef;

public final class EnumKind
{
  /**
   * Kinds 0 through 4 each get one shared instance. Any other value passed to the constructor
   * falls into the default branch, so it behaves the same as kind 4.
   */
  public static final EnumKind KIND_0 = new EnumKind(0);
  public static final EnumKind KIND_1 = new EnumKind(1);
  public static final EnumKind KIND_2 = new EnumKind(2);
  public static final EnumKind KIND_3 = new EnumKind(3);
  public static final EnumKind KIND_4 = new EnumKind(4);

  public final int value;

  public EnumKind(int value)
  {
    this.value = value;
  }

  // tells whether the code maps to a constant of the enum chosen by this kind
  public final boolean isValid(int code)
  {
    int kind = this.value;
    // match stays null when the code has no mapping, which makes the method return false. valid is
    // never set to true, so every return depends on match alone.
    Enum match = null;
    boolean valid = false;
    switch (kind)
    {
    case 0:
      return zzcc.a(code) != null ? true : valid;
    case 1:
      switch (code)
      {
      case 0:
        match = zzcj.UNKNOWN_MATCH_TYPE;
        break;
      case 1:
        match = zzcj.REGEXP;
        break;
      case 2:
        match = zzcj.BEGINS_WITH;
        break;
      case 3:
        match = zzcj.ENDS_WITH;
        break;
      case 4:
        match = zzcj.PARTIAL;
        break;
      case 5:
        match = zzcj.EXACT;
        break;
      case 6:
        match = zzcj.IN_LIST;
        break;
      default:
        break;
      }
      return match != null ? true : valid;
    case 2:
      switch (code)
      {
      case 0:
        match = zzcv.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_UNKNOWN;
        break;
      case 1:
        match = zzcv.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_RESTRICTED;
        break;
      case 2:
        match = zzcv.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_DENIED;
        break;
      case 3:
        match = zzcv.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_AUTHORIZED;
        break;
      case 4:
        match = zzcv.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_NOT_DETERMINED;
        break;
      case 5:
        match = zzcv.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_NOT_CONFIGURED;
        break;
      default:
        break;
      }
      return match != null ? true : valid;
    // Kind 3 has no entry for code 0, so isValid(0) returns false while codes 1 and 2 return true.
    case 3:
      switch (code)
      {
      case 1:
        match = zzdn.RADS;
        break;
      case 2:
        match = zzdn.PROVISIONING;
        break;
      default:
        break;
      }
      return match != null ? true : valid;
    // This branch serves kind 4 and any unlisted kind. For example, new EnumKind(7).isValid(3)
    // returns true.
    default:
      switch (code)
      {
      case 0:
        match = zzef.UNKNOWN;
        break;
      case 1:
        match = zzef.STRING;
        break;
      case 2:
        match = zzef.NUMBER;
        break;
      case 3:
        match = zzef.BOOLEAN;
        break;
      case 4:
        match = zzef.STATEMENT;
        break;
      default:
        break;
      }
      return match != null ? true : valid;
    }
  }
}
