/*
 * Implements many unrelated orderings in one Comparator. The kind given at construction selects
 * which element types are cast and which keys are compared. Some kinds order single records by
 * fields such as priority, channel number, time, offset or id. Others order lists by their first
 * or best element, and kind 5 creates kind 8 and kind 9 comparators to pick each list's best
 * element. Elements of the wrong type for the chosen kind fail with ClassCastException.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public final class KeyedComparator implements Comparator {
    public final int kind;

    /**
     * Any kind outside 0 to 18 falls through to the IdItem ordering.
     */
    public KeyedComparator(int i) { kind = i; }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                DecoderFactory f1 = (DecoderFactory) o1;
                DecoderFactory f2 = (DecoderFactory) o2;
                // Higher priority sorts first.
                return f2.priority - f1.priority;
            }
            case 1: {
                SortableEntry e1 = (SortableEntry) o1;
                SortableEntry e2 = (SortableEntry) o2;
                int priCmp = Integer.compare(e1.priority, e2.priority);
                // Ascending priority, with name breaking ties.
                return priCmp == 0 ? e1.name.compareTo(e2.name) : priCmp;
            }
            case 2:
                // The operands are swapped, so higher channel numbers come first.
                return Integer.compare(((ChannelInfo) o2).channelNumber, ((ChannelInfo) o1).channelNumber);
            case 3: {
                // -1 sorts before every other value
                Integer x = (Integer) o1;
                Integer y = (Integer) o2;
                // Unboxing throws NullPointerException on a null element.
                if (x == -1) return y == -1 ? 0 : -1;
                if (y == -1) return 1;
                return x - y;
            }
            case 4: {
                List<RecordMeta> l1 = (List<RecordMeta>) o1;
                List<RecordMeta> l2 = (List<RecordMeta>) o2;
                // Lists are ordered by their first element's rank, and an empty list makes get(0)
                // throw.
                return Integer.compare(l1.get(0).rank, l2.get(0).rank);
            }
            case 5: {
                List<ProgramInfo> g1 = (List<ProgramInfo>) o1;
                List<ProgramInfo> g2 = (List<ProgramInfo>) o2;
                // Chains three criteria: first each group's best element under kind 8, then the
                // two group sizes, then each group's best element under kind 9.
                return ComparisonChainImpl.fromSign(
                        ProgramInfo.compareInfo((ProgramInfo) Collections.max(g1, new KeyedComparator(8)),
                                (ProgramInfo) Collections.max(g2, new KeyedComparator(8))))
                        .compareInts(g1.size(), g2.size())
                        .compareWith((ProgramInfo) Collections.max(g1, new KeyedComparator(9)),
                                (ProgramInfo) Collections.max(g2, new KeyedComparator(9)), new KeyedComparator(9))
                        .result();
            }
            case 6: {
                List r1 = (List) o1;
                List r2 = (List) o2;
                // Collections.max uses natural ordering, so the elements must be mutually
                // Comparable and the lists non-empty.
                return ((RankedItem) Collections.max(r1)).compareRank((RankedItem) Collections.max(r2));
            }
            case 7: {
                List<TrackCandidate> c1 = (List<TrackCandidate>) o1;
                List<TrackCandidate> c2 = (List<TrackCandidate>) o2;
                return c1.get(0).compareAttributes(c2.get(0));
            }
            case 8:
                return ProgramInfo.compareInfo((ProgramInfo) o1, (ProgramInfo) o2);
            case 9: {
                ProgramInfo p1 = (ProgramInfo) o1;
                ProgramInfo p2 = (ProgramInfo) o2;
                boolean needLocale = p1.matchesLocale;
                int needSel = p1.score;
                // Both comparisons below share one ordering, chosen from p1's flags alone. It is
                // the base EMPTY_VALUES ordering when p1 matches the locale and is forced, and
                // otherwise the ordering that e() derives from it.
                com.google.common.collect.y cmp = (needLocale && p1.isForced)
                        ? TrackSelector.EMPTY_VALUES
                        : TrackSelector.EMPTY_VALUES.e();
                // getClass() throws NullPointerException here when trackGroup is null.
                p1.trackGroup.getClass();
                Integer a = p1.trackIndex;
                Integer b = p2.trackIndex;
                return ComparatorFactory.startChain.compareWith(a, b, cmp)
                        .compareWith(needSel, p2.score, cmp)
                        .result();
            }
            case 10: {
                TimedItem t1 = (TimedItem) o1;
                TimedItem t2 = (TimedItem) o2;
                long v1 = t1.timeMillis;
                long v2 = t2.timeMillis;
                int flag = FlagRegistry.flagValue;
                if (v1 < v2) return -1;
                // Ascending time, using explicit comparisons, which cannot overflow the way
                // subtracting two longs could.
                return v1 == v2 ? 0 : 1;
            }
            case 11: {
                byte[] a1 = (byte[]) o1;
                byte[] a2 = (byte[]) o2;
                // Shorter arrays sort first. Arrays of equal length compare signed bytes in order,
                // so byte 127 against byte -128 gives 127 - (-128) = 255, and the array with -128
                // sorts first.
                int cmp0 = 0;
                if (a1.length == a2.length) {
                    for (int i = 0; i < a1.length; i++) {
                        byte b1 = a1[i], b2 = a2[i];
                        if (b1 != b2) return b1 - b2;
                    }
                    return cmp0;
                }
                return a1.length - a2.length;
            }
            case 12: {
                Message2 m1 = (Message2) o1;
                Message2 m2 = (Message2) o2;
                try {
                    // Newest first. Each call builds its own format, and if either date fails to
                    // parse the two are treated as equal.
                    DateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date d1 = ft.parse(m1.getDateTime());
                    Date d2 = ft.parse(m2.getDateTime());
                    return d2.compareTo(d1);
                } catch (ParseException e) {
                    return 0;
                }
            }
            case 13: {
                AssetHolder h1 = (AssetHolder) o1;
                AssetHolder h2 = (AssetHolder) o2;
                // Orders by circularDistance between the two assets' positions rather than by
                // plain subtraction.
                return PacketBuffer.circularDistance(h1.asset.position, h2.asset.position);
            }
            case 14: {
                Segment s1 = (Segment) o1;
                Segment s2 = (Segment) o2;
                return s1.offset - s2.offset;
            }
            case 15: {
                Segment s1 = (Segment) o1;
                Segment s2 = (Segment) o2;
                return Float.compare(s1.weight, s2.weight);
            }
            case 16: {
                SortKeyItem k1 = (SortKeyItem) o1;
                SortKeyItem k2 = (SortKeyItem) o2;
                // Higher score first, then name and label in ascending order.
                int c = Integer.compare(k2.score, k1.score);
                if (c == 0) {
                    c = k1.name.compareTo(k2.name);
                    if (c == 0) c = k1.label.compareTo(k2.label);
                }
                return c;
            }
            case 17: {
                SortKeyItem k1 = (SortKeyItem) o1;
                SortKeyItem k2 = (SortKeyItem) o2;
                // Higher order first, and name and label break ties in descending order as well.
                int c = Integer.compare(k2.order, k1.order);
                if (c == 0) {
                    c = k2.name.compareTo(k1.name);
                    if (c == 0) c = k2.label.compareTo(k1.label);
                }
                return c;
            }
            case 18: {
                IndexedItem i1 = (IndexedItem) o1;
                IndexedItem i2 = (IndexedItem) o2;
                return Integer.compare(i1.indexInfo.value, i2.indexInfo.value);
            }
            default: {
                IdItem id1 = (IdItem) o1;
                IdItem id2 = (IdItem) o2;
                // Ascending by the IdItem value.
                return Long.compare(id1.value, id2.value);
            }
        }
    }
}
