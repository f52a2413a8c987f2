/*
 * Declares the operations a schema performs on message objects: computing sizes, comparing,
 * merging, parsing from a source, writing to a byte range, making immutable, checking
 * initialization and creating new instances. Some methods take c0-typed messages; others take
 * plain Object.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzgy;

public interface MessageSchema2
{
	int computeSize(com.google.android.gms.internal.measurement.c0 message);

	int getSerializedSize(Object message);

	boolean equalsBetween(com.google.android.gms.internal.measurement.c0 message, com.google.android.gms.internal.measurement.c0 other);

	void makeImmutable(Object message);

	boolean isInitialized(Object message);

	void mergeFrom(com.google.android.gms.internal.measurement.c0 message, com.google.android.gms.internal.measurement.c0 other);

	void parseFrom(Object message, com.google.android.gms.internal.measurement.z source) throws zzgy;

	void writeTo(Object message, byte[] bytes, int offset, int limit, ReaderAdapter adapter);

	Object newInstance();
}
