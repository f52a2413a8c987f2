/*
 * Message class built on a generated-message framework, holding one repeated int list. Its helpers
 * copy a list that reports not mutable into a mutable one before adding values. dispatch answers
 * the framework's numbered requests, and the static block registers the shared default instance.
 */
package unnamed;

import com.google.android.gms.internal.atv_ads_framework.zzx;

import java.util.Arrays;
import java.util.HashSet;

public final class SettingsMessage extends RequestConfig {

    public SettingsMessage() {
        // New messages start from the shared empty list, which the add helpers replace before
        // writing.
        this.fields = IntArrayList.EMPTY;
    }

    private ProtoIntList fields;

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Ensures a mutable list, then appends the value 1.
     */
    public static void ensureMutable(SettingsMessage mess) {
        ProtoIntList fields = mess.fields;
        ProtoIntList arrayList = fields;
        if (!((AbstractProtoList) arrayList).mutable) {
            IntArrayList list = (IntArrayList) fields;
            int cap = list.size;
            // Capacity doubles, with 10 for an empty list: size 4 gives 8. Past about a billion
            // the sum wraps negative, the check fails, and the method reports overflow and returns
            // without adding.
            int cap2 = cap == 0 ? 10 : cap + cap;
            if (cap2 >= cap) {
                mess.fields = arrayList = new IntArrayList(Arrays.copyOf(list.array, cap2), list.size, true);
            } else {
                Diagnostics.onCapacityOverflow();
                return;
            }
        }

        IntArrayList list = (IntArrayList) arrayList;
        list.addInt(1);
    }

    /**
     * Same copy-on-write step as ensureMutable, then appends the int h of each set element.
     */
    public static void addAllFields(SettingsMessage mess, HashSet fieldsMessage) {
        ProtoIntList fields = mess.fields;
        ProtoIntList arrayList = fields;
        if (!((AbstractProtoList) arrayList).mutable) {
            IntArrayList list = (IntArrayList) arrayList;
            int cap = list.size;
            int cap2 = cap == 0 ? 10 : cap + cap;
            if (cap2 >= cap) {
                mess.fields = arrayList = new IntArrayList(Arrays.copyOf(list.array, cap2), list.size, true);
            } else {
                Diagnostics.onCapacityOverflow();
                return;
            }
        }

        // HashSet order is unspecified, so the appended ids follow no fixed order.
        for (zzx field : (HashSet<zzx>) fieldsMessage) {
            ProtoIntList list = mess.fields;
            int id = ((zzx)field).h;
            ((IntArrayList) list).addInt(id);
        }
    }

    @Override
    public final Object dispatch(int method) {
        int switch_dummy = method - 1;

        // Cases are method minus 1: method 1 returns byte 1, 3 message info, 4 a new message, 5 a
        // builder, 6 the default instance; 2, 7 and any other value return null.
        switch (switch_dummy) {
            case 0:
                return (byte) 1;

            case 1:
                break;

            case 2: {
                Object[] objs = {"", EnumVerifier.DEFAULT};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objs);
            }

            case 3: {
                return new SettingsMessage();
            }

            case 4: {
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            }

            case 5: {
                return DEFAULT_INSTANCE;
            }

            case 6: {
                return null;
            }
        }

        return null;
    }

    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SettingsMessage();
        // Registering the default makes it available to the framework under this class.
        RequestConfig.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    private static final MessageParser PARSER = new IndexedParser(22);

}
