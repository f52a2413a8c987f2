/*
 * Reads and writes the list in a SessionCommandGroup2's field a as versioned field 1 of a
 * FieldParcel. The wire form is a count, where -1 means a null list, then, only when the count is
 * positive, one type tag picked from the first element, then every element in the form that tag
 * selects. read takes the count, the tag and the elements of tags 2 to 5 straight from the Android
 * Parcel wrapped by an AndroidFieldParcel, so it always needs that subtype. write uses the
 * FieldParcel writer methods and casts to AndroidFieldParcel only for tags 2, 3, 5 and 8.
 */
package androidx.media2;

import text.TextJoiner;
import versioned.AndroidFieldParcel;
import versioned.FieldParcel;
import versioned.ParcelItem;
import versioned.ParcelObjectInputStream;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SessionCommandGroup2Parcelizer {
    /**
     * Builds a fresh group and fills field a only when readField(1) reports field 1 present;
     * otherwise a keeps the value the no-argument constructor gave it.
     */
    public static SessionCommandGroup2 read(FieldParcel versionedParcel) {
        SessionCommandGroup2 obj = new SessionCommandGroup2();
        List sCList = obj.a;

        if (versionedParcel.readField(1)) {
            List list = new ArrayList<>();
            // The cast throws ClassCastException for any other FieldParcel subtype, because the
            // count and most elements are read from the wrapped Parcel.
            AndroidFieldParcel parcelWrapper = (AndroidFieldParcel) versionedParcel;
            Parcel parcel = parcelWrapper.parcel;
            int length = parcel.readInt();
            // A negative count, as write emits for a null list, gives a null result; a zero count
            // gives an empty list and no tag is read.
            List rList = length < 0 ? null : list;

            if (length > 0) {
                // One tag covers every element, matching write, which emits the tag once after the
                // count. For example the list ["a", "b"] arrives as 2, 4, "a", "b", so two
                // readString calls follow.
                int type = parcel.readInt();
                for (int i = 0; i < length; i++) {
                    // A tag outside 1 to 5 matches no case, so the loop still runs its count but
                    // adds nothing.
                    switch (type) {
                        case 1:
                            rList.add(versionedParcel.readItem());
                            break;
                        case 2:
                            rList.add(parcel.readParcelable(AndroidFieldParcel.class.getClassLoader()));
                            break;
                        case 3:
                            String name = parcel.readString();
                            Object value = null;
                            // A null class name stands for a null element and is followed by no
                            // bytes, so value stays null and nothing more is read for it.
                            if (name != null) {
                                int length2 = parcel.readInt();
                                byte[] bytes = null;
                                // A negative byte length leaves bytes null instead of allocating
                                // an array.
                                if (length2 >= 0) {
                                    bytes = new byte[length2];
                                    parcel.readByteArray(bytes);
                                }
                                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                                try {
                                    // Deserialization failures are rethrown unchecked with the
                                    // class name that write stored, so callers see a
                                    // RuntimeException rather than a checked one.
                                    value = new ParcelObjectInputStream(byteArrayInputStream).readObject();
                                } catch (IOException e) {
                                    throw new RuntimeException(TextJoiner.join("VersionedParcelable encountered IOException reading a Serializable object (name = ", name, ")"), e);
                                } catch (ClassNotFoundException e2) {
                                    throw new RuntimeException(TextJoiner.join("VersionedParcelable encountered ClassNotFoundException reading a Serializable object (name = ", name, ")"), e2);
                                }
                            }
                            rList.add(value);
                            break;
                        case 4:
                            rList.add(parcel.readString());
                            break;
                        case 5:
                            rList.add(parcel.readStrongBinder());
                            break;
                    }
                }
            }
            // Replaces the constructor's list with the decoded one, which is null for a negative
            // count.
            sCList = rList;
        }
        obj.a = sCList;
        return obj;
    }

    /**
     * Writes field a under field id 1: -1 for null, the size alone for an empty list, otherwise
     * the size, the tag and each element. Every element must be of the first element's kind,
     * because later elements are cast to it unchecked and a mismatch throws ClassCastException.
     */
    public static void write(SessionCommandGroup2 object, FieldParcel versionedParcel) {
        List list = object.a;
        // Marks field 1 before any of its data so the reader's readField(1) can find it.
        versionedParcel.setOutputField(1);
        if (list == null) {
            versionedParcel.writeInt(-1);
            return;
        }
        int size = list.size();
        versionedParcel.writeInt(size);
        if (size <= 0) {
            return;
        }
        // Only the first element is inspected to pick the tag.
        Object next = list.iterator().next();

        int type = 1;
        // Order matters: String is also Serializable, so testing it first gives strings tag 4, and
        // a Parcelable that is also a ParcelItem or Serializable gets tag 2.
        if (next instanceof String) {
            type = 4;
        } else if (next instanceof Parcelable) {
            type = 2;
        } else if (next instanceof ParcelItem) {
            type = 1;
        } else if (next instanceof Serializable) {
            type = 3;
        } else if (next instanceof IBinder) {
            type = 5;
        } else if (next instanceof Integer) {
            type = 7;
        } else if (next instanceof Float) {
            type = 8;
        } else {
            // A type matching none of the checks is rejected after the count has been written but
            // before any tag.
            throw new IllegalArgumentException(next.getClass().getName() + " cannot be VersionedParcelled");
        }
        versionedParcel.writeInt(type);
        switch (type) {
            case 1:
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    versionedParcel.writeItem((ParcelItem) it.next());
                }
                return;
            case 2:
                // Parcelables are written with flags 0; read loads them with AndroidFieldParcel's
                // class loader.
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    ((AndroidFieldParcel) versionedParcel).parcel.writeParcelable((Parcelable) it2.next(), 0);
                }
                return;
            case 3:
                Iterator it3 = list.iterator();
                while (it3.hasNext()) {
                    Serializable serializable = (Serializable) it3.next();
                    // A null element is written as a null name with no length or bytes, which read
                    // turns back into null.
                    if (serializable == null) {
                        versionedParcel.writeString(null);
                    } else {
                        // Each element carries its own class name, used in read's error messages,
                        // then its standard Java serialization as a length and the bytes. For
                        // example a 40-byte stream goes out as the name, 40, then the 40 bytes.
                        String name = serializable.getClass().getName();
                        versionedParcel.writeString(name);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        try {
                            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                            objectOutputStream.writeObject(serializable);
                            objectOutputStream.close();
                            byte[] byteArray = byteArrayOutputStream.toByteArray();
                            AndroidFieldParcel parcelWrapper = (AndroidFieldParcel) versionedParcel;
                            Parcel parcel = parcelWrapper.parcel;
                            if (byteArray != null) {
                                parcel.writeInt(byteArray.length);
                                parcel.writeByteArray(byteArray);
                            } else {
                                parcel.writeInt(-1);
                            }
                        } catch (IOException e) {
                            // An IOException while serializing is rethrown unchecked, naming the
                            // element's class.
                            throw new RuntimeException(TextJoiner.join("VersionedParcelable encountered IOException writing serializable object (name = ", name, ")"), e);
                        }
                    }
                }
                return;
            case 4:
                Iterator it4 = list.iterator();
                while (it4.hasNext()) {
                    versionedParcel.writeString((String) it4.next());
                }
                return;
            case 5:
                Iterator it5 = list.iterator();
                while (it5.hasNext()) {
                    ((AndroidFieldParcel) versionedParcel).parcel.writeStrongBinder((IBinder) it5.next());
                }
                return;
            case 7:
                // Integers go through the FieldParcel writer and Floats straight to the Parcel,
                // one value per element after the tag.
                Iterator it6 = list.iterator();
                while (it6.hasNext()) {
                    versionedParcel.writeInt(((Integer) it6.next()).intValue());
                }
                return;
            case 8:
                Iterator it7 = list.iterator();
                while (it7.hasNext()) {
                    ((AndroidFieldParcel) versionedParcel).parcel.writeFloat(((Float) it7.next()).floatValue());
                }
                return;
            default:
                return;
        }
    }
}
