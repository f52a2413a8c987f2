/*
 * Comparators over two objects, first and second, picked by a case number, each giving a negative,
 * zero or positive result for sorting: file names, entry keys, byte array lengths, string tails,
 * view elevation, network providers, prefetch tasks and plain int fields; provider_priority ranks
 * providers for case 6.
 */
package unnamed;

/**
 * The library comparators that R8 had merged into IntCache (Crashlytics' report files and keys, Cronet's providers, media3/AppCompat/RecyclerView internals), split out when IntCache was cut down to the app's kind 10 (profiles by number) and the plain orders. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class IntCacheLibrary {
    case 0:
    {
      // Only the first FileStore.PREFIX_LENGTH characters of each name count; a shorter name makes
      // substring throw StringIndexOutOfBoundsException.
      File file1 = (File)first;
      File file2 = (File)second;
      Charset charset = FileStore.CHARSET;
      String name = file1.getName();
      int prefixLength = FileStore.PREFIX_LENGTH;
      return name.substring(0, prefixLength).compareTo(file2.getName().substring(0, prefixLength));
    }
    case 1:
    {
      // The operands are swapped, so names sort descending: "b" comes before "a".
      File file1 = (File)first;
      File file2 = (File)second;
      Charset charset = FileStore.CHARSET;
      return file2.getName().compareTo(file1.getName());
    }
    case 2:
    {
      KeyedEntry entry1 = (KeyedEntry)first;
      KeyedEntry entry2 = (KeyedEntry)second;
      return ((KeyValuePair)entry1).key.compareTo(((KeyValuePair)entry2).key);
    }
    case 3:
    {
      // Shorter arrays sort first; lengths are never negative, so the difference keeps the right
      // sign.
      byte[] bytes1 = (byte[])first;
      byte[] bytes2 = (byte[])second;
      return bytes1.length - bytes2.length;
    }
    case 4:
    {
      String str1 = (String)first;
      String str2 = (String)second;
      int m = Math.min(str1.length(), str2.length());
      // the first four characters are skipped
      for (int j = 4; j < m; j++)
      {
        char c1 = str1.charAt(j);
        char c2 = str2.charAt(j);
        if (c1 != c2)
        {
          if (c1 >= c2)
            return num;
          return -1;
        }
      }
      // When one string's tail is a prefix of the other's, the shorter one sorts first; strings of
      // four or fewer characters differ only by length.
      int length1 = str1.length();
      int length2 = str2.length();
      if (length1 == length2)
        return 0;
      if (length1 >= length2)
        return num;
      return -1;
    }
    case 5:
    {
      View view1 = (View)first;
      View view2 = (View)second;
      WeakHashMap views = ViewRegistry.views;
      float f1 = ViewElevation.getZ(view1);
      float f2 = ViewElevation.getZ(view2);
      // Higher Z sorts first; a NaN Z fails both tests and ties with 0.
      if (f1 > f2)
        num = -1;
      else if (!(f1 < f2))
        num = 0;
      return num;
    }
    case 6:
    {
      ProviderEntry provider1 = (ProviderEntry)first;
      ProviderEntry provider2 = (ProviderEntry)second;
      // A lower priority number sorts first; only on a tie do versions decide, negated so the
      // higher version comes first: "2.10" against "2.9" gives 10 - 9 = 1, so result is -1.
      int result = provider_priority(provider1) - provider_priority(provider2);
      if (result == 0)
      {
        String version1 = provider1.getVersion();
        String version2 = provider2.getVersion();
        if ((version1 != null) && (version2 != null))
        {
          int level = VersionUtil.level;
          String[] arrayOfString1 = version1.split("\\.", -1);
          String[] arrayOfString2 = version2.split("\\.", -1);
          int n = Math.min(arrayOfString1.length, arrayOfString2.length);
          for (int j = 0; j < n; j++)
          {
            if (!arrayOfString1[j].equals(arrayOfString2[j]))
            {
              // the first differing part decides; a non-numeric part counts as equal
              try
              {
                diff = Integer.parseInt(arrayOfString1[j]) - Integer.parseInt(arrayOfString2[j]);
                break;
              }
              catch (NumberFormatException e)
              {
                break;
              }
            }
          }
        }
        result = -diff;
      }
      return result;
    }
    case 7:
    {
      // Cases 7, 9 and 12 sort ascending by one int field.
      IndexedEntry entry1 = (IndexedEntry)first;
      IndexedEntry entry2 = (IndexedEntry)second;
      return entry1.index - entry2.index;
    }
    case 8:
    {
      PrefetchTask task1 = (PrefetchTask)first;
      PrefetchTask task2 = (PrefetchTask)second;
      RecyclerView view = task1.recyclerView;
      // A task with a recyclerView sorts before one without; among equals, an immediate task sorts
      // first, then higher velocity, then smaller distance.
      if ((view == null) != (task2.recyclerView == null))
      {
        if (view == null)
          return num;
      }
      else
      {
        boolean immediate = task1.immediate;
        if (immediate == task2.immediate)
        {
          num = task2.velocity - task1.velocity;
          if (num != 0)
            return num;
          num = task1.distance - task2.distance;
          if (num != 0)
            return num;
          return 0;
        }
        if (!immediate)
          return num;
      }
      return -1;
    }
    case 9:
    {
      RankedItem item1 = (RankedItem)first;
      RankedItem item2 = (RankedItem)second;
      return item1.rank - item2.rank;
    }
    case 12:
    {
      OrderedValue value1 = (OrderedValue)first;
      OrderedValue value2 = (OrderedValue)second;
      return value1.order - value2.order;
    }
  /**
   * The app-packaged provider ranks 1, the Play Services provider 2, any other name 3; a null name
   * falls to 3 because equals is called on the literals.
   */
  public int provider_priority(ProviderEntry provider)
  {
    String str = provider.getName();
    if ("App-Packaged-Cronet-Provider".equals(str))
      return 1;
    if ("Google-Play-Services-Cronet-Provider".equals(str))
      return 2;
    return 3;
  }
  public static final IntCache BY_NAME_PREFIX = new IntCache(0);
  public static final IntCache BY_NAME_DESC = new IntCache(1);
  public static final IntCache BY_KEY = new IntCache(2);
}
