/*
 * Decodes DVB subtitle segments into bitmap cues. decodeSubtitle walks the segments, storing page
 * compositions, region compositions, colour lookup tables and object data in a DvbDecoderState
 * that persists across calls. It then paints every region of the current page onto one shared
 * bitmap, using parseClut's colour tables and paintPixelDataSubBlock's run-length decoding. It
 * cuts one cropped bitmap cue per region that falls inside the bitmap. reset drops all stored
 * segment state, so decoding starts over from the next page composition.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.SparseArray;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

/**
 * A DVB subtitle decoder (segments to bitmap cues). It stood inside BillingPopupController, which
 * the decompiler had merged from several classes; its state is in the same Object fields.
 */
public final class DvbSubtitleParser implements CueParser {
   /**
    * Default map tables for code strings narrower than the region depth: this one for 2-bit codes
    * in a depth-2 region, the next for 2-bit codes in depth 3, and the third for 4-bit codes in
    * depth 3. Values above 127 are stored negative and recovered by the & 0xFF at each lookup.
    */
   public static final byte[] LEVELS_2BIT_DEFAULT = {0, 7, 8, 15};
   public static final byte[] LEVELS_2BIT_PALETTE = {0, 119, -120, -1};
   public static final byte[] LEVELS_4BIT_PALETTE = {0, 17, 34, 51, 68, 85, 102, 119, -120, -103, -86, -69, -52, -35, -18, -1};
   /**
    * Working objects that decodeSubtitle and reset read with fixed casts: popupWindow is the
    * fallback DisplayDefinition, productId the fallback Clut, activity the object Paint,
    * categoryStyle the DvbDecoderState, categoryId the shared Bitmap, actionType the Canvas and
    * entrance the region-fill Paint. The state must be set before decodeSubtitle or reset is
    * called.
    */
   public Object popupWindow;
   public Object productId;
   public Object activity;
   public Object categoryStyle;
   public Object categoryId;
   public Object actionType;
   public Object entrance;

   /**
    * Reads length entries of bitsPerEntry bits each, in stream order. Case 33, for instance, reads
    * four 8-bit entries, consuming 32 bits. The byte cast keeps the low 8 bits.
    */
   public static byte[] buildClutMapTable(int length, int bitsPerEntry, BitReader reader) {
      byte[] table = new byte[length];

      for (int index = 0; index < length; index++) {
         table[index] = (byte) reader.readBits(bitsPerEntry);
      }

      return table;
   }

   /**
    * Entry 0 stays transparent. Entries 1 to 7 are opaque, with red, green and blue set to 255 by
    * bits 0, 1 and 2; for example, 5 gives 0xFFFF00FF. Entries 8 to 15 use the same bits at 127;
    * for example, 9 gives 0xFF7F0000.
    */
   public static int[] generateDefault4BitClutEntries() {
      int[] entries = new int[16];
      entries[0] = 0;

      for (int index = 1; index < 16; index++) {
         if (index < 8) {
            entries[index] = getColor(255, (index & 1) != 0 ? 255 : 0, (index & 2) != 0 ? 255 : 0, (index & 4) != 0 ? 255 : 0);
         } else {
            int blue = 127;
            int red = (index & 1) != 0 ? 127 : 0;
            int green = (index & 2) != 0 ? 127 : 0;
            if ((index & 4) == 0) {
               blue = 0;
            }

            entries[index] = getColor(255, red, green, blue);
         }
      }

      return entries;
   }

   /**
    * Indexes 0 to 7 get alpha 63 with full channels from bits 0 to 2. Higher indexes are split by
    * bits 3 and 7 (mask 0x88). With neither bit set, the entry is opaque, and each channel is 85
    * from bits 0 to 2 plus 170 from bits 4 to 6; for example, 0x11 gives 0xFFFF0000. Bit 3 alone
    * gives the same channels at alpha 127. Bit 7 alone gives opaque 127 plus 43 and 85. Both bits
    * give opaque 43 plus 85.
    */
   public static int[] generateDefault8BitClutEntries() {
      int[] entries = new int[256];
      entries[0] = 0;

      for (int index = 0; index < 256; index++) {
         if (index < 8) {
            entries[index] = getColor(63, (index & 1) != 0 ? 255 : 0, (index & 2) != 0 ? 255 : 0, (index & 4) != 0 ? 255 : 0);
         } else {
            switch (index & 0x88) {
            case 0:
               entries[index] = getColor(255,
                     ((index & 1) != 0 ? 85 : 0) + ((index & 0x10) != 0 ? 170 : 0),
                     ((index & 2) != 0 ? 85 : 0) + ((index & 0x20) != 0 ? 170 : 0),
                     ((index & 4) != 0 ? 85 : 0) + ((index & 0x40) != 0 ? 170 : 0));
               break;
            case 8:
               entries[index] = getColor(127,
                     ((index & 1) != 0 ? 85 : 0) + ((index & 0x10) != 0 ? 170 : 0),
                     ((index & 2) != 0 ? 85 : 0) + ((index & 0x20) != 0 ? 170 : 0),
                     ((index & 4) != 0 ? 85 : 0) + ((index & 0x40) != 0 ? 170 : 0));
               break;
            case 128:
               entries[index] = getColor(255,
                     ((index & 1) != 0 ? 43 : 0) + 127 + ((index & 0x10) != 0 ? 85 : 0),
                     ((index & 2) != 0 ? 43 : 0) + 127 + ((index & 0x20) != 0 ? 85 : 0),
                     ((index & 4) != 0 ? 43 : 0) + 127 + ((index & 0x40) != 0 ? 85 : 0));
               break;
            case 136:
               entries[index] = getColor(255,
                     ((index & 1) != 0 ? 43 : 0) + ((index & 0x10) != 0 ? 85 : 0),
                     ((index & 2) != 0 ? 43 : 0) + ((index & 0x20) != 0 ? 85 : 0),
                     ((index & 4) != 0 ? 43 : 0) + ((index & 0x40) != 0 ? 85 : 0));
               break;
            default:
               break;
            }
         }
      }

      return entries;
   }

   /**
    * Packs ARGB into one int; for example, (255, 127, 0, 0) gives 0xFF7F0000. Any alpha above 127
    * makes the result negative.
    */
   public static int getColor(int alpha, int red, int green, int blue) {
      return alpha << 24 | red << 16 | green << 8 | blue;
   }

   /**
    * Reads one data-type byte at a time until the buffer is used up. Types 16, 17 and 18 are 2-,
    * 4- and 8-bit run-length strings, drawn as one-pixel-high rectangles while column advances.
    * Types 32 to 34 replace a map table for the strings that follow in this same block only. A
    * null paint still advances column but draws nothing.
    */
   public static void paintPixelDataSubBlock(byte[] data, int[] clutEntries, int regionDepth, int horizontalAddress, int verticalAddress, Paint paint, Canvas canvas) {
      BitReader reader = new BitReader(data, data.length);
      int column = horizontalAddress;
      int line = verticalAddress;
      byte[] clutMapTable2To8 = null;
      byte[] clutMapTable4To8 = null;
      byte[] clutMapTable2To4 = null;

      while (reader.bitsLeft() != 0) {
         int dataType = reader.readBits(8);
         switch (dataType) {
         case 16: {
            // 2-bit/pixel code string
            byte[] clutMapTable;
            // Depth 3 sends 2-bit codes through the 2-to-8 table, and depth 2 through the 2-to-4
            // table, falling back to the defaults when no table was sent. Depth 1 uses the codes
            // directly.
            if (regionDepth == 3) {
               clutMapTable = clutMapTable2To8 == null ? LEVELS_2BIT_PALETTE : clutMapTable2To8;
            } else if (regionDepth == 2) {
               clutMapTable = clutMapTable2To4 == null ? LEVELS_2BIT_DEFAULT : clutMapTable2To4;
            } else {
               clutMapTable = null;
            }

            boolean endOfPixelCodeString = false;
            do {
               // A nonzero code is one pixel. After a zero code, bit 1 gives a run of 3 bits plus
               // 3 (3 to 10) and then a colour. Bits 0,0 read a 2-bit code: 0 ends the string, 1
               // gives two pixels of colour 0, 2 gives 4 bits plus 12, and 3 gives 8 bits plus 29.
               // Bits 0,1 give one pixel of colour 0. For example, 00 1 010 11 paints 5 pixels of
               // code 3.
               int clutIndex = reader.readBits(2);
               int runLength;
               if (clutIndex != 0) {
                  runLength = 1;
               } else if (reader.readBit()) {
                  runLength = reader.readBits(3) + 3;
                  clutIndex = reader.readBits(2);
               } else if (!reader.readBit()) {
                  int code = reader.readBits(2);
                  if (code != 0) {
                     if (code == 1) {
                        runLength = 2;
                        clutIndex = 0;
                     } else if (code == 2) {
                        runLength = reader.readBits(4) + 12;
                        clutIndex = reader.readBits(2);
                     } else if (code == 3) {
                        runLength = reader.readBits(8) + 29;
                        clutIndex = reader.readBits(2);
                     } else {
                        clutIndex = 0;
                        runLength = 0;
                     }
                  } else {
                     endOfPixelCodeString = true;
                     clutIndex = 0;
                     runLength = 0;
                  }
               } else {
                  runLength = 1;
                  clutIndex = 0;
               }

               // The end marker has runLength 0, so it draws nothing and leaves column unchanged.
               if (runLength != 0 && paint != null) {
                  if (clutMapTable != null) {
                     clutIndex = clutMapTable[clutIndex] & 0xFF;
                  }

                  paint.setColor(clutEntries[clutIndex]);
                  canvas.drawRect(column, line, column + runLength, line + 1, paint);
               }

               column += runLength;
            } while (!endOfPixelCodeString);

            // Skips the bits left in the current byte, so the next data-type byte is read from a
            // byte boundary.
            reader.byteAlign();
            break;
         }
         case 17: {
            // 4-bit/pixel code string
            byte[] clutMapTable;
            if (regionDepth == 3) {
               clutMapTable = clutMapTable4To8 == null ? LEVELS_4BIT_PALETTE : clutMapTable4To8;
            } else {
               clutMapTable = null;
            }

            boolean endOfPixelCodeString = false;
            do {
               // A nonzero nibble is one pixel. After a zero nibble, bit 0 reads 3 bits: 0 ends
               // the string, otherwise that value plus 2 pixels of colour 0. Bits 1,0 give 2 bits
               // plus 4 and then a colour. Bits 1,1 read a 2-bit code: 0 gives 1 pixel and 1 gives
               // 2 pixels of colour 0, 2 gives 4 bits plus 9, and 3 gives 8 bits plus 25, each
               // followed by a colour.
               int clutIndex = reader.readBits(4);
               int runLength;
               if (clutIndex != 0) {
                  runLength = 1;
               } else if (reader.readBit()) {
                  if (!reader.readBit()) {
                     runLength = reader.readBits(2) + 4;
                     clutIndex = reader.readBits(4);
                  } else {
                     int code = reader.readBits(2);
                     if (code == 0) {
                        runLength = 1;
                        clutIndex = 0;
                     } else if (code == 1) {
                        runLength = 2;
                        clutIndex = 0;
                     } else if (code != 2) {
                        if (code != 3) {
                           runLength = 0;
                           clutIndex = 0;
                        } else {
                           runLength = reader.readBits(8) + 25;
                           clutIndex = reader.readBits(4);
                        }
                     } else {
                        runLength = reader.readBits(4) + 9;
                        clutIndex = reader.readBits(4);
                     }
                  }
               } else {
                  runLength = reader.readBits(3);
                  if (runLength != 0) {
                     runLength += 2;
                  } else {
                     endOfPixelCodeString = true;
                     runLength = 0;
                  }

                  clutIndex = 0;
               }

               if (runLength != 0 && paint != null) {
                  if (clutMapTable != null) {
                     clutIndex = clutMapTable[clutIndex] & 0xFF;
                  }

                  // An index past the table draws nothing, but column still advances by the run.
                  if (clutIndex < clutEntries.length) {
                     paint.setColor(clutEntries[clutIndex]);
                     canvas.drawRect(column, line, column + runLength, line + 1, paint);
                  }
               }

               column += runLength;
            } while (!endOfPixelCodeString);

            reader.byteAlign();
            break;
         }
         case 18: {
            // 8-bit/pixel code string
            boolean endOfPixelCodeString = false;
            do {
               // A nonzero byte is one pixel. After a zero byte, bit 0 with a 7-bit length of 0
               // ends the string, otherwise gives that many pixels of colour 0. Bit 1 gives a
               // 7-bit length and then an 8-bit colour. Every code is a whole number of bytes, so
               // no byteAlign follows.
               int clutIndex = reader.readBits(8);
               int runLength;
               if (clutIndex != 0) {
                  runLength = 1;
               } else if (!reader.readBit()) {
                  runLength = reader.readBits(7);
                  if (runLength != 0) {
                     clutIndex = 0;
                  } else {
                     endOfPixelCodeString = true;
                     clutIndex = 0;
                     runLength = 0;
                  }
               } else {
                  runLength = reader.readBits(7);
                  clutIndex = reader.readBits(8);
               }

               if (runLength != 0 && paint != null && clutIndex < clutEntries.length) {
                  paint.setColor(clutEntries[clutIndex]);
                  canvas.drawRect(column, line, column + runLength, line + 1, paint);
               }

               column += runLength;
            } while (!endOfPixelCodeString);
            break;
         }
         case 32:
            // Each table entry maps a narrow code to a wider index: four 4-bit entries here, four
            // 8-bit entries for 2-to-8, and sixteen 8-bit entries for 4-to-8.
            clutMapTable2To4 = buildClutMapTable(4, 4, reader);
            break;
         case 33:
            clutMapTable2To8 = buildClutMapTable(4, 8, reader);
            break;
         case 34:
            clutMapTable4To8 = buildClutMapTable(16, 8, reader);
            break;
         case 240:
            // end of object line: fields are interlaced, so skip one line
            line += 2;
            // Each new line starts again at the object's left edge.
            column = horizontalAddress;
            break;
         default:
            break;
         }
      }
   }

   /**
    * length is the segment's data-field byte count. The id and version take 2 bytes, and each
    * entry takes 6 bytes in full form or 4 bytes in reduced form. The tables start from the
    * defaults, so ids the segment does not send keep their default colours.
    */
   public static Clut parseClut(BitReader reader, int length) {
      int clutId = reader.readBits(8);
      reader.skipBits(8);
      int remainingLength = length - 2;
      // As ARGB ints these are 0, 0xFFFFFFFF, 0xFF000000 and 0xFF7F7F7F.
      int[] clutEntries2Bit = {0, -1, -16777216, -8421505};
      int[] clutEntries4Bit = generateDefault4BitClutEntries();
      int[] clutEntries8Bit = generateDefault8BitClutEntries();

      while (remainingLength > 0) {
         int entryId = reader.readBits(8);
         int entryFlags = reader.readBits(8);
         // Flag bit 0x80 picks the 2-bit table, else 0x40 the 4-bit table, else the 8-bit table.
         // Only the first of these that is set counts.
         int[] clutEntries = (entryFlags & 0x80) != 0 ? clutEntries2Bit : (entryFlags & 0x40) != 0 ? clutEntries4Bit : clutEntries8Bit;
         int y;
         int cr;
         int cb;
         int t;
         if ((entryFlags & 1) != 0) {
            y = reader.readBits(8);
            cr = reader.readBits(8);
            cb = reader.readBits(8);
            t = reader.readBits(8);
            remainingLength -= 6;
         } else {
            // The reduced form packs 6+4+4+2 bits into two bytes, scaled up by shifts; for
            // example, a y of 63 becomes 252.
            y = reader.readBits(6) << 2;
            cr = reader.readBits(4) << 4;
            cb = reader.readBits(4) << 4;
            t = reader.readBits(2) << 6;
            remainingLength -= 4;
         }

         // A y of 0 forces a fully transparent entry: t = 255 makes alpha 255 - 255 = 0.
         if (y == 0) {
            cr = 0;
            cb = 0;
            t = 255;
         }

         // YCrCb to RGB
         double luma = y;
         cr -= 128;
         double chromaRed = cr;
         cb -= 128;
         double chromaBlue = cb;
         // Uses R = Y + 1.402·Cr', G = Y - 0.34414·Cb' - 0.71414·Cr' and B = Y + 1.772·Cb', with
         // Cr and Cb offset by 128 and each clamped to 0..255. For example, Y = 128 with Cr = Cb =
         // 128 gives grey 128,128,128.
         int green = (int) (luma - 0.34414 * chromaBlue - chromaRed * 0.71414);
         int blue = (int) (chromaBlue * 1.772 + luma);
         // Ids past the chosen table are dropped, while remainingLength has already been reduced
         // for their bytes.
         if (entryId < clutEntries.length) {
            // Alpha is 255 minus t, cast to byte. The shift by 24 keeps just those 8 bits at the
            // top, so t = 0 gives the byte -1 and a top byte of 0xFF.
            clutEntries[entryId] = getColor((byte) (255 - (t & 0xff)), MediaUtil.constrainValue((int) (1.402 * chromaRed + luma), 0, 255),
                  MediaUtil.constrainValue(green, 0, 255), MediaUtil.constrainValue(blue, 0, 255));
         }
      }

      return new Clut(clutId, clutEntries2Bit, clutEntries4Bit, clutEntries8Bit);
   }

   /**
    * Coding method 0 carries top and bottom field pixel data with 16-bit lengths. Method 1 skips
    * 16 bits per character and leaves both fields empty, as do other methods. A missing bottom
    * field reuses the top field's array, so both interlaced lines paint the same data.
    */
   public static ObjectData parseObjectData(BitReader reader) {
      int objectId = reader.readBits(16);
      reader.skipBits(4);
      int objectCodingMethod = reader.readBits(2);
      boolean nonModifyingColorFlag = reader.readBit();
      reader.skipBits(1);
      byte[] topFieldData = MediaUtil.EMPTY_BYTE_ARRAY;
      byte[] bottomFieldData;
      if (objectCodingMethod == 1) {
         reader.skipBits(reader.readBits(8) * 16);
         bottomFieldData = topFieldData;
      } else if (objectCodingMethod == 0) {
         int topFieldDataLength = reader.readBits(16);
         int bottomFieldDataLength = reader.readBits(16);
         if (topFieldDataLength > 0) {
            topFieldData = new byte[topFieldDataLength];
            reader.readBytes(topFieldDataLength, topFieldData);
         }

         if (bottomFieldDataLength > 0) {
            bottomFieldData = new byte[bottomFieldDataLength];
            reader.readBytes(bottomFieldDataLength, bottomFieldData);
         } else {
            bottomFieldData = topFieldData;
         }
      } else {
         bottomFieldData = topFieldData;
      }

      return new ObjectData(objectId, nonModifyingColorFlag, topFieldData, bottomFieldData);
   }

   @Override
   public void decodeSubtitle(byte[] data, int offset, int length, TimeInfo timeInfo, CueConsumer output) {
      // The reader's limit is offset + length, so reading stops at the end of this sample even if
      // data is longer.
      BitReader reader = new BitReader(data, offset + length);
      reader.setPosition(offset);
      Paint fillRegionPaint = (Paint) this.entrance;
      Canvas canvas = (Canvas) this.actionType;
      DvbDecoderState state = (DvbDecoderState) this.categoryStyle;
      SparseArray ancillaryCluts = state.ancillaryCluts;
      SparseArray ancillaryObjects = state.ancillaryObjects;
      int ancillaryPageId = state.ancillaryPageId;
      SparseArray regionCompositions = state.regionCompositions;
      SparseArray cluts = state.cluts;
      SparseArray objects = state.objects;
      int subtitlePageId = state.subtitlePageId;

      // every segment starts with the sync byte 0x0F
      while (reader.bitsLeft() >= 48 && reader.readBits(8) == 15) {
         int segmentType = reader.readBits(8);
         int pageId = reader.readBits(16);
         int dataFieldLength = reader.readBits(16);
         // The byte position just past this segment. The skipBytes at the end of each pass uses
         // it, so each segment ends at its declared length however much a case consumed.
         int dataFieldLimit = reader.getBytePosition() + dataFieldLength;
         // A declared length beyond the remaining data skips all remaining bits, which ends the
         // loop.
         if (dataFieldLength * 8 > reader.bitsLeft()) {
            BuildChecks.warn("DvbParser", "Data field length exceeds limit");
            reader.skipBits(reader.bitsLeft());
         } else {
            switch (segmentType) {
            case 16:
               if (pageId == subtitlePageId) {
                  PageComposition current = state.pageComposition;
                  // The first byte read here is discarded. Each region entry is then 6 bytes: id,
                  // a reserved byte, and 16-bit x and y.
                  reader.readBits(8);
                  int version = reader.readBits(4);
                  int pageState = reader.readBits(2);
                  reader.skipBits(2);
                  dataFieldLength -= 2;
                  SparseArray regions = new SparseArray<>();

                  for (; dataFieldLength > 0; dataFieldLength -= 6) {
                     int regionId = reader.readBits(8);
                     reader.skipBits(8);
                     int horizontalAddress = reader.readBits(16);
                     int verticalAddress = reader.readBits(16);
                     regions.put(regionId, new PageRegion(horizontalAddress, verticalAddress));
                  }

                  PageComposition composition = new PageComposition(version, pageState, regions);
                  // A nonzero page state installs the new composition and drops the stored region
                  // compositions, CLUTs and objects, so the page is rebuilt from later segments.
                  // The ancillary CLUTs and objects are kept.
                  if (pageState != 0) {
                     state.pageComposition = composition;
                     regionCompositions.clear();
                     cluts.clear();
                     objects.clear();
                     break;
                  }

                  // A page state of 0 replaces the composition only when one exists and its
                  // version differs. Before any nonzero-state page arrives, such segments are
                  // ignored.
                  if (current != null && current.version != version) {
                     state.pageComposition = composition;
                  }
               }
               break;
            case 17: {
               PageComposition current = state.pageComposition;
               // Region compositions are ignored until some page composition is stored.
               if (pageId == subtitlePageId && current != null) {
                  int regionId = reader.readBits(8);
                  reader.skipBits(4);
                  boolean fillFlag = reader.readBit();
                  reader.skipBits(3);
                  int width = reader.readBits(16);
                  int height = reader.readBits(16);
                  reader.readBits(3);
                  int depth = reader.readBits(3);
                  reader.skipBits(2);
                  int clutId = reader.readBits(8);
                  int pixelCode8Bit = reader.readBits(8);
                  int pixelCode4Bit = reader.readBits(4);
                  int pixelCode2Bit = reader.readBits(2);
                  reader.skipBits(2);
                  dataFieldLength -= 10;
                  SparseArray regionObjects = new SparseArray<>();
                  int remainingLength;

                  // Each object entry is 6 bytes, or 8 bytes for object types 1 and 2, whose two
                  // extra bytes are read and discarded.
                  for (; dataFieldLength > 0; dataFieldLength = remainingLength) {
                     int objectId = reader.readBits(16);
                     int objectType = reader.readBits(2);
                     reader.readBits(2);
                     int horizontalPosition = reader.readBits(12);
                     reader.skipBits(4);
                     int verticalPosition = reader.readBits(12);
                     remainingLength = dataFieldLength - 6;
                     if (objectType == 1 || objectType == 2) {
                        reader.readBits(8);
                        reader.readBits(8);
                        remainingLength = dataFieldLength - 8;
                     }

                     regionObjects.put(objectId, new RegionObject(horizontalPosition, verticalPosition));
                  }

                  RegionComposition regionComposition = new RegionComposition(regionId, fillFlag, width, height, depth, clutId, pixelCode8Bit, pixelCode4Bit, pixelCode2Bit, regionObjects);
                  // Under page state 0 the earlier composition of the same region adds its
                  // objects. For an id present in both, the earlier position overwrites the new
                  // one.
                  if (current.state == 0) {
                     RegionComposition previous = (RegionComposition) regionCompositions.get(regionId);
                     if (previous != null) {
                        SparseArray previousObjects = previous.regionObjects;

                        for (int index = 0; index < previousObjects.size(); index++) {
                           int objectId = previousObjects.keyAt(index);
                           RegionObject regionObject = (RegionObject) previousObjects.valueAt(index);
                           regionComposition.regionObjects.put(objectId, regionObject);
                        }
                     }
                  }

                  regionCompositions.put(regionComposition.id, regionComposition);
               }
               break;
            }
            case 18:
               // The subtitle page is checked first, so if both page ids match, CLUTs and objects
               // go to the page maps. Ancillary maps are cleared only by reset.
               if (pageId == subtitlePageId) {
                  Clut clut = parseClut(reader, dataFieldLength);
                  cluts.put(clut.id, clut);
                  break;
               }

               if (pageId == ancillaryPageId) {
                  Clut clut = parseClut(reader, dataFieldLength);
                  ancillaryCluts.put(clut.id, clut);
               }
               break;
            case 19:
               if (pageId == subtitlePageId) {
                  ObjectData objectData = parseObjectData(reader);
                  objects.put(objectData.id, objectData);
                  break;
               }

               if (pageId == ancillaryPageId) {
                  ObjectData objectData = parseObjectData(reader);
                  ancillaryObjects.put(objectData.id, objectData);
               }
               break;
            case 20:
               if (pageId == subtitlePageId) {
                  reader.skipBits(4);
                  boolean displayWindowFlag = reader.readBit();
                  reader.skipBits(3);
                  int width = reader.readBits(16);
                  int height = reader.readBits(16);
                  int horizontalPositionMaximum;
                  int verticalPositionMaximum;
                  int verticalPositionMinimum;
                  int horizontalPositionMinimum;
                  if (displayWindowFlag) {
                     horizontalPositionMinimum = reader.readBits(16);
                     horizontalPositionMaximum = reader.readBits(16);
                     verticalPositionMinimum = reader.readBits(16);
                     verticalPositionMaximum = reader.readBits(16);
                  } else {
                     // Without the window flag, the window spans the whole display, from 0 up to
                     // the width and height themselves.
                     horizontalPositionMaximum = width;
                     verticalPositionMaximum = height;
                     horizontalPositionMinimum = 0;
                     verticalPositionMinimum = 0;
                  }

                  state.displayDefinition = new DisplayDefinition(width, height, horizontalPositionMinimum, horizontalPositionMaximum, verticalPositionMinimum, verticalPositionMaximum);
               }
               break;
            default:
               break;
            }

            reader.skipBytes(dataFieldLimit - reader.getBytePosition());
         }
      }

      // With no page composition the output is an empty cue list. Both times here are
      // Long.MIN_VALUE + 1.
      PageComposition pageComposition = state.pageComposition;
      SubtitleOutput result;
      if (pageComposition == null) {
         result = new SubtitleOutput(-9223372036854775807L, -9223372036854775807L, ImmutableList.of());
      } else {
         DisplayDefinition displayDefinition = state.displayDefinition;
         // With no display definition segment yet, the fallback held in popupWindow is used.
         if (displayDefinition == null) {
            displayDefinition = (DisplayDefinition) this.popupWindow;
         }

         int displayHeight = displayDefinition.height;
         int displayWidth = displayDefinition.width;
         Bitmap bitmap = (Bitmap) this.categoryId;
         // The bitmap is one pixel larger than the display definition in each direction. It is
         // recreated, and the canvas rebound to it, only when that size changes.
         if (bitmap == null || displayWidth + 1 != bitmap.getWidth() || displayHeight + 1 != ((Bitmap) this.categoryId).getHeight()) {
            Bitmap newBitmap = Bitmap.createBitmap(displayWidth + 1, displayHeight + 1, Bitmap.Config.ARGB_8888);
            this.categoryId = newBitmap;
            canvas.setBitmap(newBitmap);
         }

         ArrayList cues = new ArrayList<>();
         SparseArray regions = (SparseArray) pageComposition.regions;

         for (int regionIndex = 0; regionIndex < regions.size(); regionIndex++) {
            canvas.save();
            PageRegion pageRegion = (PageRegion) regions.valueAt(regionIndex);
            // Regions are visited in the page composition's key order, using the region
            // composition stored under the same id.
            RegionComposition regionComposition = (RegionComposition) regionCompositions.get(regions.keyAt(regionIndex));
            int baseHorizontalAddress = pageRegion.horizontalAddress + displayDefinition.horizontalPositionMinimum;
            int baseVerticalAddress = pageRegion.verticalAddress + displayDefinition.verticalPositionMinimum;
            int regionWidth = regionComposition.width;
            int clutId = regionComposition.clutId;
            int regionHeight = regionComposition.height;
            int regionRight = baseHorizontalAddress + regionWidth;
            int clipRight = Math.min(regionRight, displayDefinition.horizontalPositionMaximum);
            int regionBottom = baseVerticalAddress + regionHeight;
            // Drawing is clipped to the region, cut back to the display window's maximum edges.
            canvas.clipRect(baseHorizontalAddress, baseVerticalAddress, clipRight, Math.min(regionBottom, displayDefinition.verticalPositionMaximum));
            // The CLUT comes from the page first, then the ancillary page, then the fallback in
            // productId.
            Clut clut = (Clut) cluts.get(clutId);
            if (clut == null) {
               clut = (Clut) ancillaryCluts.get(clutId);
               if (clut == null) {
                  clut = (Clut) this.productId;
               }
            }

            int[] clutEntries2Bit = clut.clutEntries2Bit;
            int[] clutEntries4Bit = clut.clutEntries4Bit;
            int[] clutEntries8Bit = clut.clutEntries8Bit;
            SparseArray regionObjects = regionComposition.regionObjects;

            for (int objectIndex = 0; objectIndex < regionObjects.size(); objectIndex++) {
               int objectId = regionObjects.keyAt(objectIndex);
               RegionObject regionObject = (RegionObject) regionObjects.valueAt(objectIndex);
               ObjectData objectData = (ObjectData) objects.get(objectId);
               if (objectData == null) {
                  objectData = (ObjectData) ancillaryObjects.get(objectId);
               }

               if (objectData != null) {
                  // Objects with the non-modifying colour flag get a null paint, so their pixels
                  // are skipped and what lies beneath shows through.
                  Paint paint = objectData.nonModifyingColorFlag ? null : (Paint) this.activity;
                  int depth = regionComposition.depth;
                  int horizontalAddress = regionObject.horizontalPosition + baseHorizontalAddress;
                  int verticalAddress = regionObject.verticalPosition + baseVerticalAddress;
                  int[] clutEntries;
                  if (depth == 3) {
                     clutEntries = clutEntries8Bit;
                  } else if (depth == 2) {
                     clutEntries = clutEntries4Bit;
                  } else {
                     clutEntries = clutEntries2Bit;
                  }

                  // The top field starts on the object's first line and the bottom field one line
                  // lower. Since each end-of-line code steps by 2, the two fields interleave.
                  paintPixelDataSubBlock(objectData.topFieldData, clutEntries, depth, horizontalAddress, verticalAddress, paint, canvas);
                  paintPixelDataSubBlock(objectData.bottomFieldData, clutEntries, depth, horizontalAddress, verticalAddress + 1, paint, canvas);
               }
            }

            // The fill uses the region's pixel code looked up in the table matching its depth,
            // over the whole region rectangle within the clip.
            if (regionComposition.fillFlag) {
               int depth = regionComposition.depth;
               int color;
               if (depth == 3) {
                  color = clutEntries8Bit[regionComposition.pixelCode8Bit];
               } else {
                  color = depth == 2 ? clutEntries4Bit[regionComposition.pixelCode4Bit] : clutEntries2Bit[regionComposition.pixelCode2Bit];
               }

               fillRegionPaint.setColor(color);
               canvas.drawRect(baseHorizontalAddress, baseVerticalAddress, regionRight, regionBottom, fillRegionPaint);
            }

            Bitmap regionSource = (Bitmap) this.categoryId;
            // The cue is cut to what fits in the bitmap. For example, a region at x 700 and 100
            // wide on a 720-wide bitmap yields a cue 20 pixels wide.
            int cueWidth = Math.min(regionWidth, regionSource.getWidth() - baseHorizontalAddress);
            int cueHeight = Math.min(regionHeight, regionSource.getHeight() - baseVerticalAddress);
            if (baseHorizontalAddress >= 0 && baseVerticalAddress >= 0 && cueWidth > 0 && cueHeight > 0) {
               Bitmap cueBitmap = Bitmap.createBitmap(regionSource, baseHorizontalAddress, baseVerticalAddress, cueWidth, cueHeight);
               float width = displayWidth;
               float height = displayHeight;
               // Position and size are fractions of the display definition. For example, x 72 on a
               // 720-wide display is 0.1.
               cues.add(new SubtitleCue(null, null, null, cueBitmap, baseVerticalAddress / height, 0, 0, baseHorizontalAddress / width, 0, Integer.MIN_VALUE, -3.4028235E38F,
                     cueWidth / width, cueHeight / height, false, -16777216, Integer.MIN_VALUE, 0.0F));
            }
            // Clears the region inside the clip, so the shared bitmap holds nothing of this region
            // for the next region or call. restore then drops the clip.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.restore();
         }

         result = new SubtitleOutput(-9223372036854775807L, -9223372036854775807L, cues);
      }

      output.accept(result);
   }

   @Override
   public int getTrackType() {
      return 2;
   }

   @Override
   public void reset() {
      // Drops all stored segment state, including the ancillary maps and the display definition.
      // The bitmap and the fallback fields are kept.
      DvbDecoderState state = (DvbDecoderState) this.categoryStyle;
      state.regionCompositions.clear();
      state.cluts.clear();
      state.objects.clear();
      state.ancillaryCluts.clear();
      state.ancillaryObjects.clear();
      state.displayDefinition = null;
      state.pageComposition = null;
   }
}
