/*
 * Encodes a key/value pair as two fields, the key as field 1 and the value as field 2, each using
 * the field type stored in the Tuple. computeSize and writeTo must be given the same Tuple so the
 * computed size matches the bytes written.
 */
package unnamed;

import org.chromium.net.internal.zzcy;
import org.chromium.net.internal.zzy;

public final class PairHolder
{
    public final Tuple pair;
    
    public PairHolder(final zzcy keyType, final zzcy valueType, final Object defaultInstance) {
        this.pair = new Tuple(keyType, valueType, defaultInstance, 4, false);
    }
    
    public static int computeSize(final Tuple tuple, final Object key, final Object value) {
        return FieldCodec.computeElementSize((zzcy) tuple.first, 1, key) + FieldCodec.computeElementSize((zzcy) tuple.second, 2, value);
    }
    
    public static void writeTo(final CodedFieldWriter codedFieldWriter, final Tuple tuple, final Object key, final Object value) throws zzy {
        FieldCodec.writeElement(codedFieldWriter, (zzcy) tuple.first, 1, key);
        FieldCodec.writeElement(codedFieldWriter, (zzcy) tuple.second, 2, value);
    }
}
