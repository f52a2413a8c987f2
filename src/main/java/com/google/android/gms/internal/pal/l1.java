/*
 * Defines a message type with three int fields. Each field is written by a static setter that
 * stores its argument minus two, and read by a getter that maps stored codes back, with unknown
 * codes read as 1. A single default instance, built and registered with g in the static block, is
 * the template for new builders and instances.
 */
package com.google.android.gms.internal.pal;

import unnamed.RawMessageInfo;
import unnamed.PalSignalTask;

public final class l1 extends g {
    private static final l1 zzb;
    private int zze;
    private int zzf;
    private int zzg;
    static {
        l1 instance = new l1();
        zzb = instance;
        g.f(l1.class, instance);
    }

    public static PalSignalTask m() {
        return (PalSignalTask) zzb.h();
    }

    public static l1 n() {
        return zzb;
    }

    @Override
    public final Object l(int i) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return new RawMessageInfo(zzb, "", new Object[]{"", "", ""});
            }
            if (i2 == 3) {
                return new l1();
            }
            if (i2 != 4) {
                return i2 != 5 ? null : zzb;
            } else {
                return new PalSignalTask(zzb);
            }
        } else {
            return (byte) 1;
        }
    }

    public final int o() {
        int i = this.zzg;
        // Stored 0 to 3 map to 2 to 5. Anything else maps to 0, which the next line turns into 1,
        // so a stored 7 reads back as 1.
        i = i != 0 ? i != 1 ? i != 2 ? i != 3 ? 0 : 5 : 4 : 3 : 2;
        return i == 0 ? 1 : i;
    }

    public final int p() {
        int i = this.zzf;
        i = i != 0 ? i != 1 ? i != 2 ? i != 3 ? 0 : 5 : 4 : 3 : 2;
        return i == 0 ? 1 : i;
    }

    public final int q() {
        int i = this.zze;
        i = i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? 0 : 6 : 5 : 4 : 3 : 2;
        return i == 0 ? 1 : i;
    }

    public static void r(l1 message, int i) {
        // For example, r(msg, 4) stores 2, and q() then returns 4.
        message.zze = i - 2;
    }

    public static void s(l1 message, int i) {
        message.zzf = i - 2;
    }

    public static void t(l1 message, int i) {
        message.zzg = i - 2;
    }
}
