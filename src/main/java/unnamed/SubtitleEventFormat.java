package unnamed;

import android.text.TextUtils;

/** Holds the format of SSA/ASS events. */
public final class SubtitleEventFormat {

  public int startIndex;
  public int endIndex;
  public int styleIndex;
  public int textIndex;
  public int fieldCount;

  /**
   * Parses format information from a string of the form: <code>
   * Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text
   * </code>
   *
   * @param formatLine A format string to parse.
   * @return The parsed format, or null if the start, end or text column is missing.
   */
  public static SubtitleEventFormat parseFormatLine(String formatLine) {
    // Precondition: the line must start with "Format:", otherwise this fails.
    Assertions.checkArgument(formatLine.startsWith("Format:"));
    // 7 is the length of "Format:". E.g. "Format: Start, End, Text" gives start 0, end 1, text 2,
    // fieldCount 3.
    String[] values = TextUtils.split(formatLine.substring(7), ",");
    int startIndex = -1;
    int endIndex = -1;
    int styleIndex = -1;
    int textIndex = -1;

    for (int i = 0; i < values.length; i++) {
      // Trimmed and lowercased, so spacing and case in column names do not matter.
      String key = ClientFactory.toLowerInvariant(values[i].trim());
      switch (key) {
        case "start":
          // If a column name repeats, the last occurrence wins.
          startIndex = i;
          break;
        case "end":
          endIndex = i;
          break;
        case "style":
          styleIndex = i;
          break;
        case "text":
          textIndex = i;
          break;
        default:
          break;
      }
    }

    // Style is optional and stays -1 when absent.
    if (startIndex != -1 && endIndex != -1 && textIndex != -1) {
      SubtitleEventFormat result = new SubtitleEventFormat();
      result.startIndex = startIndex;
      result.endIndex = endIndex;
      result.styleIndex = styleIndex;
      result.textIndex = textIndex;
      // Counts every column, including ones not recognised above.
      result.fieldCount = values.length;
      return result;
    }
    return null;
  }

  /**
   * Treats {@link #startIndex} as a set of flag groups and checks each selected comparison: bits
   * 0-2 compare textIndex with endIndex, bits 4-6 textIndex with styleIndex, bits 8-10 fieldCount
   * with endIndex and bits 12-14 fieldCount with styleIndex (1 = greater, 2 = equal, 4 = less).
   *
   * @return true if every selected comparison holds
   */
  public boolean hasValidAlignment() {
    int flags = startIndex;
    // Preset to 2 (equal) so only the greater and less cases need a branch; with startIndex 0 no
    // group is selected and the result is true.
    int comparison = 2;

    if ((flags & 7) != 0) {
      if (((textIndex > endIndex ? 1 : textIndex == endIndex ? 2 : 4) & flags) == 0) {
        return false;
      }
    }

    if ((flags & 0x70) != 0) {
      if (((textIndex > styleIndex ? 1 : textIndex == styleIndex ? 2 : 4) << 4 & flags) == 0) {
        return false;
      }
    }

    if ((flags & 0x700) != 0) {
      if (((fieldCount > endIndex ? 1 : fieldCount == endIndex ? 2 : 4) << 8 & flags) == 0) {
        return false;
      }
    }

    if ((flags & 0x7000) != 0) {
      if (fieldCount > styleIndex) {
        comparison = 1;
      } else if (fieldCount != styleIndex) {
        comparison = 4;
      }
      if ((comparison << 12 & flags) == 0) {
        return false;
      }
    }

    return true;
  }
}
