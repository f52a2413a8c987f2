/*
 * Holds the metadata of one cache entry and writes it to, or reads it from, a stream in one fixed
 * order: a marker integer, key, etag (empty string for null), serverDate, lastModified, ttl,
 * softTtl, a header count, then name and value pairs. readHeader reads exactly the order
 * writeHeader writes, so any change to one must be made to the other. A header can also be built
 * from a CacheEntry, and toCacheEntry turns it back into a CacheEntry around a given byte array.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class CacheHeader {
  /** The size of the data identified by this CacheHeader. (This is not
   * serialized to disk.) */
  public long size;

  /** The key that identifies the cache entry. */
  public final String key;

  public final String etag;

  public final long serverDate;

  public final long lastModified;

  public final long ttl;

  public final long softTtl;

  /**
   * Raw list of HeaderEntry items in their received order, so a header name may appear more than
   * once; writeHeader accepts null here and writes it as zero headers.
   */
  public final List allResponseHeaders;

  public CacheHeader(String key, String etag, long serverDate, long lastModified, long ttl, long softTtl, List allResponseHeaders) {
   this.key = key;
   // An empty etag becomes null; writeHeader writes null back as "", so a round trip through the
   // stream keeps it null.
   this.etag = "".equals(etag) ? null : etag;
   this.serverDate = serverDate;
   this.lastModified = lastModified;
   this.ttl = ttl;
   this.softTtl = softTtl;
   this.allResponseHeaders = allResponseHeaders;
  }
  
  /*
  * Instantiates an entry using the given key and cache entry.
  *
  * @param key The key identifying the cache entry
  * @param entry The cache entry
  */
 public CacheHeader(String key, CacheEntry entry) {
   this(key, entry.etag, entry.serverDate, entry.lastModified, entry.ttl, entry.softTtl,
       headersOf(entry));
 }
 
 private static List headersOf(CacheEntry entry) {
   // The entry's ordered list is used as is when present; otherwise one HeaderEntry is made per
   // map entry, so the result holds at most one value per name.
   List headers = entry.allResponseHeaders;
   if (headers == null) {
     Map map = entry.responseHeaders;
     ArrayList list = new ArrayList(map.size());

     for (Map.Entry mapEntry : (Set<Map.Entry>) map.entrySet()) {
       list.add(new HeaderEntry((String) mapEntry.getKey(), (String) mapEntry.getValue()));
     }

     return list;
   } else {
     return headers;
   }
 }
  
 /** Reads the header off of an InputStream and returns a CacheHeader object. */
 public static CacheHeader readHeader(CacheInputStream is) throws IOException {
   String key;
   String etag;
   long serverDate;
   long lastModified;
   long ttl;
   long softTtl;
   
   // The first int must equal the same marker writeHeader writes, or an IOException is thrown
   // before any other field is read.
   if (CacheStreams.readInt(is) != 538247942) {
     throw new IOException();
   }
   key = CacheStreams.readString(is);
   etag = CacheStreams.readString(is);
   serverDate = CacheStreams.readLong(is);
   lastModified = CacheStreams.readLong(is);
   ttl = CacheStreams.readLong(is);
   softTtl = CacheStreams.readLong(is);
   
   List headers = readHeaderList(is);
   if (headers == null) {
     return null;
   }
   return new CacheHeader(key, etag, serverDate, lastModified, ttl, softTtl, headers);
 }
  
 private static List readHeaderList(CacheInputStream is) throws IOException {
   int size = CacheStreams.readInt(is);
   // A negative count is treated as corrupt data and goes to ThrowHelper.throwIo with a message
   // that carries the size.
   if (size >= 0) {
     // A count of zero shares the immutable Collections.EMPTY_LIST; the loop below never runs for
     // it, so nothing is added.
     List result = size == 0 ? Collections.EMPTY_LIST : new ArrayList();

      for (int i = 0; i < size; ++i) {
         // Names and values are interned, so header strings that repeat across many entries share
         // one instance.
         String name = CacheStreams.readString(is).intern();
         String value = CacheStreams.readString(is).intern();
         result.add(new HeaderEntry(name, value));
      }

      return result;
   } else {
      ThrowHelper.throwIo(StringUtils.concat(size, "readHeaderList size="));
      return null;
   }
 }
 
 /**
  * Creates a cache entry for the specified data.
  */
 public final CacheEntry toCacheEntry(byte[] data) {
   CacheEntry e = new CacheEntry();
   e.data = data;
   e.etag = etag;
   e.serverDate = serverDate;
   e.lastModified = lastModified;
   e.ttl = ttl;
   e.softTtl = softTtl;
   // The case-insensitive order lets "content-type" find "Content-Type"; when a name repeats in
   // the list, the later value overwrites the earlier one.
   TreeMap headersMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
   for (HeaderEntry header : (List<HeaderEntry>) this.allResponseHeaders) {
     headersMap.put(header.name, header.value);
   }
   e.responseHeaders = headersMap;
   // The entry receives a read-only view of this header's list rather than a new list.
   e.allResponseHeaders = Collections.unmodifiableList(this.allResponseHeaders);
   return e;
 }
 
 /**
  * Writes the contents of this CacheHeader to the specified
  * OutputStream.
  */
 public final boolean writeHeader(BufferedOutputStream os) {
   try {
     CacheStreams.writeInt(os, 538247942);
     CacheStreams.writeString(os, key);
     CacheStreams.writeString(os, etag == null ? "" : etag);
     CacheStreams.writeLong(os, serverDate);
     CacheStreams.writeLong(os, lastModified);
     CacheStreams.writeLong(os, ttl);
     CacheStreams.writeLong(os, softTtl);
     // A null header list is written as a count of 0, which readHeaderList reads back as an empty
     // list.
     if (allResponseHeaders != null) {
       CacheStreams.writeInt(os, allResponseHeaders.size());
       for (HeaderEntry header : (List<HeaderEntry>) allResponseHeaders) {
         CacheStreams.writeString(os, header.name);
         CacheStreams.writeString(os, header.value);
       }
     } else {
       CacheStreams.writeInt(os, 0);
     }
     // Flushing pushes the buffered bytes to the underlying stream before success is reported.
     os.flush();
     return true;
   } catch (IOException e) {
     RequestLog.debug("%s", e.toString());
     return false;
   }
 }
}
