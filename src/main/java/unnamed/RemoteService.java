/*
 * Declares four binder calls that take Request3 values; three return strings, releaseSession
 * returns nothing, and each can throw RemoteException across the process boundary.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for remote calls.
 */
public interface RemoteService extends IInterface {

    String exchangeTokens(final Request3 params, final Request3 optionsHeader, final Request3 headerValues) throws RemoteException;

    String requestToken(final Request3 params, final String apiKey) throws RemoteException;

    void releaseSession(final Request3 params) throws RemoteException;

    String signBytes(final Request3 params, final byte[] optionsBytes) throws RemoteException;
}
