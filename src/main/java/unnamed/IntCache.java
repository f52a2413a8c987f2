/*
 * Comparator whose ordering rule is picked by the kind number given at construction.
 */
package unnamed;

import java.util.Comparator;

public final class IntCache implements Comparator
{

  public final int kind;

  public IntCache(int kind)
  {
    this.kind = kind;
  }

  public final int compare(Object first, Object second)
  {
    switch (this.kind)
    {
    // Compares profile numbers as integers, so "9" sorts before "10", which string order would not
    // do. A non-numeric number makes parseInt throw NumberFormatException.
    case 10:
    {
      UserProfile3 profile1 = (UserProfile3)first;
      UserProfile3 profile2 = (UserProfile3)second;
      return Integer.compare(Integer.parseInt(profile1.getUserProfileNo()), Integer.parseInt(profile2.getUserProfileNo()));
    }
    case 11:
      return ((String)first).compareTo((String)second);
    // Any kind other than 10 or 11 uses the elements' natural ordering.
    default:
      return ((Comparable)first).compareTo((Comparable)second);
    }
  }
}
