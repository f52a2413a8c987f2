/*
 * Runtime instance of the DroppedEventType annotation that carries only a tag, with intEncoding
 * fixed to DEFAULT. equals and hashCode both cover tag and encoding, so an instance can match
 * other implementations of the same annotation.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf$IntEncoding;

public final class ProtobufTagAnnotation implements DroppedEventType {
    public final int tag;

    public ProtobufTagAnnotation(int i) {
        this.tag = i;
    }

    @Override // java.lang.annotation.Annotation
    public final Class annotationType() {
        return DroppedEventType.class;
    }

    @Override // java.lang.annotation.Annotation
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DroppedEventType)) {
            return false;
        }
        DroppedEventType protobuf = (DroppedEventType) other;
        // Equal to any DroppedEventType with the same tag and DEFAULT encoding, not only to
        // instances of this class.
        return this.tag == protobuf.tag() && Protobuf$IntEncoding.DEFAULT.equals(protobuf.intEncoding());
    }

    @Override // java.lang.annotation.Annotation
    public final int hashCode() {
        // Adds one XOR term for tag and one for intEncoding, so two instances that are equal give
        // the same hash.
        return (this.tag ^ 0xde0d66) + (Protobuf$IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final Protobuf$IntEncoding intEncoding() {
        return Protobuf$IntEncoding.DEFAULT;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override // java.lang.annotation.Annotation
    public final String toString() {
        // With tag 5 this yields "...Protobuf(tag=5intEncoding=DEFAULT)".
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + Protobuf$IntEncoding.DEFAULT + ")";
    }
}
