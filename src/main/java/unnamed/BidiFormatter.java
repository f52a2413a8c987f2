/*
 * Determines the base direction of text from Unicode directionality classes, and wraps text in
 * direction marks and embedding controls so it displays correctly inside a left-to-right or
 * right-to-left context. getEntryDirection and getExitDirection walk a DirectionalityScanner
 * forward or backward while tracking embedding depth. They return 1 for right-to-left, -1 for
 * left-to-right and 0 when nothing decides. unicodeWrap combines a SharedHandler check with those
 * two scans to choose what goes before and after the text; the ltr and rtl instances differ only
 * in isRtl.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    /**
     * U+200E LEFT-TO-RIGHT MARK here and U+200F RIGHT-TO-LEFT MARK below are the marks unicodeWrap
     * places around text.
     */
    public static final String ltrMark;
    public static final String rtlMark;
    public static final BidiFormatter ltr;
    public static final BidiFormatter rtl;
    public final boolean isRtl;
    static {
        SharedHandler isRtlExtended = TypeConstants.BOUND_FALSE;
        ltrMark = Character.toString('\u200e');
        rtlMark = Character.toString('\u200f');
        ltr = new BidiFormatter(false);
        rtl = new BidiFormatter(true);
    }
    public BidiFormatter(boolean z) {
        SharedHandler fallbackDirectionIsRtl = TypeConstants.NULL_FALSE;
        this.isRtl = z;
    }
    /**
     * Returns the direction of the first strong character outside any embedding, or else that of
     * the embedding enclosing the first non-neutral character; empty text gives 0. The codes are
     * Java's Character.DIRECTIONALITY values: 0 is L, 1 and 2 are R and AL, 9 is BN, 14 and 15 are
     * LRE and LRO, 16 and 17 are RLE and RLO, and 18 is PDF.
     */
    public static int getEntryDirection(CharSequence str) {
        DirectionalityScanner scanner = new DirectionalityScanner(str);
        scanner.charIndex = 0;
        int firstNonEmptyEmbeddingLevel = 0;
        int embeddingLevelDir = 0;
        int embeddingLevel = 0;
        while (true) {
            int index = scanner.charIndex;
            if (index >= scanner.length || firstNonEmptyEmbeddingLevel != 0) {
                break;
            }
            CharSequence charSequence = scanner.text;
            boolean highSurrogate = Character.isHighSurrogate(scanner.lastChar = charSequence.charAt(index));
            int nextIndex = scanner.charIndex;
            byte directionality;
            // Supplementary characters advance by Character.charCount. Other chars advance by one,
            // and those below U+0700 read the precomputed DIR_TYPE_CACHE instead of calling
            // Character.getDirectionality.
            if (highSurrogate) {
                int codePointAt = Character.codePointAt(charSequence, nextIndex);
                int currentIndex = scanner.charIndex;
                scanner.charIndex = Character.charCount(codePointAt) + currentIndex;
                directionality = Character.getDirectionality(codePointAt);
            } else {
                nextIndex++;
                scanner.charIndex = nextIndex;
                char c = scanner.lastChar;
                if (c < '\u0700') {
                    directionality = DirectionalityScanner.DIR_TYPE_CACHE[c];
                } else {
                    directionality = Character.getDirectionality(c);
                }
            }
            // At level 0 a strong character decides at once and other classes are passed over. At
            // a nonzero level, any class except BN and the embedding controls ends the scan and
            // records that level in firstNonEmptyEmbeddingLevel.
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            embeddingLevelDir = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            embeddingLevelDir = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            embeddingLevelDir = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            firstNonEmptyEmbeddingLevel = embeddingLevel;
        }
        if (firstNonEmptyEmbeddingLevel != 0) {
            // If the latest control seen was an opener, it encloses the stopping character. After
            // a PDF, the enclosing opener has to be found by walking back.
            if (embeddingLevelDir != 0) {
                return embeddingLevelDir;
            }
            // Walk back to find the embedding that opened the first strong character.
            while (scanner.charIndex > 0) {
                // Example: RLE RLE PDF 'x' stops at level 1 with no stored direction. Going back,
                // PDF raises the level to 2, the inner RLE lowers it to 1 without matching, and
                // the outer RLE matches level 1 and returns 1.
                switch (scanner.dirTypeBackward()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        return 0;
    }
    /**
     * Mirrors getEntryDirection from the end: the last strong character at level 0 decides, or
     * else the opener enclosing the last non-neutral character; otherwise the result is 0.
     */
    public static int getExitDirection(CharSequence str) {
        DirectionalityScanner scanner = new DirectionalityScanner(str);
        scanner.charIndex = scanner.length;
        int embeddingLevel = 0;
        // Jumping to outer resets lastNonEmptyEmbeddingLevel to the current level, and characters
        // jump there only while it is still 0. Example: for text ending in RLE, an RTL letter,
        // PDF, the PDF raises the level to 1, the letter records 1, and the RLE at level 1 returns
        // 1. An opener at the very end matches level 0 and decides alone.
        outer: while (true) {
            int lastNonEmptyEmbeddingLevel = embeddingLevel;
            while (scanner.charIndex > 0) {
                byte directionality = scanner.dirTypeBackward();
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality != 9) {
                            switch (directionality) {
                                case 14:
                                case 15:
                                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                case 18:
                                    embeddingLevel++;
                                    continue;
                                default:
                                    if (lastNonEmptyEmbeddingLevel == 0) {
                                        continue outer;
                                    }
                                    continue;
                            }
                            embeddingLevel--;
                        }
                        continue;
                    }
                    if (embeddingLevel != 0) {
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            continue outer;
                        }
                        continue;
                    }
                    return 1;
                }
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyEmbeddingLevel == 0) {
                    continue outer;
                }
            }
            return 0;
        }
    }
    /**
     * Null input returns null; otherwise the result is a new builder.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence str) {
        SharedHandler isRtlExtended = TypeConstants.BOUND_FALSE;
        if (str == null) {
            return null;
        }
        boolean zIsRtlText = isRtlExtended.isRtlText(str, str.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SharedHandler heuristic = zIsRtlText ? TypeConstants.NULL_TRUE : TypeConstants.NULL_FALSE;
        boolean contextIsRtl = heuristic.isRtlText(str, str.length());
        String closing = "";
        String rtlText = rtlMark;
        String ltrText = ltrMark;
        boolean rtlContext = this.isRtl;
        String opening;
        // Leading mark: LRM in an LTR context when the text counts as RTL or starts RTL. RLM in an
        // RTL context, unless the text counts as RTL and does not start LTR. Otherwise there is
        // none.
        if (!rtlContext && (contextIsRtl || getEntryDirection(str) == 1)) {
            opening = ltrText;
        } else if (!rtlContext || (contextIsRtl && getEntryDirection(str) != -1)) {
            opening = "";
        } else {
            opening = rtlText;
        }
        spannableStringBuilder.append((CharSequence) opening);
        // Only text whose direction differs from the context is embedded: (char) 8235 is U+202B
        // RLE, 8234 is U+202A LRE, and 8236 is U+202C PDF, which closes the embedding.
        if (zIsRtlText != rtlContext) {
            spannableStringBuilder.append(zIsRtlText ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(str);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(str);
        }
        SharedHandler heuristic2 = zIsRtlText ? TypeConstants.NULL_TRUE : TypeConstants.NULL_FALSE;
        boolean contextIsRtl2 = heuristic2.isRtlText(str, str.length());
        // Trailing mark uses the exit direction: LRM in an LTR context for RTL or RTL-ending text,
        // RLM in an RTL context for non-RTL or LTR-ending text.
        if (!rtlContext && (contextIsRtl2 || getExitDirection(str) == 1)) {
            closing = ltrText;
        } else if (rtlContext && (!contextIsRtl2 || getExitDirection(str) == -1)) {
            closing = rtlText;
        }
        spannableStringBuilder.append((CharSequence) closing);
        return spannableStringBuilder;
    }
}
