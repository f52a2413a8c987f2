/*
 * Declares nine methods over Play Billing's internal message types, with no implementation shown.
 * One takes a byte array with an offset, a limit and ParseOptions and may throw zzfq; another
 * takes a TaskDispatcher3 and may throw zzen.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzen;
import com.google.android.gms.internal.play_billing.zzfq;

public interface n63 {
    int a(com.google.android.gms.internal.play_billing.j message);

    boolean b(Object message);

    void c(Object message, TaskDispatcher3 dispatcher) throws zzen;

    void d(Object message, byte[] data, int offset, int limit, ParseOptions options) throws zzfq;

    int e(com.google.android.gms.internal.play_billing.h message);

    boolean f(com.google.android.gms.internal.play_billing.j first, com.google.android.gms.internal.play_billing.j second);

    com.google.android.gms.internal.play_billing.j zze();

    void zzf(Object message);

    void zzg(Object target, Object source);
}
