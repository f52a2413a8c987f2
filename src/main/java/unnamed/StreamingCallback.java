/*
 * Callback interface for a streaming task, built on the Binder's IInterface. It reports start,
 * progress position, raw byte chunks, result data, error codes and close, and each call can throw
 * RemoteException across processes.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface StreamingCallback extends IInterface {
    void onResult(CallbackData callbackData) throws RemoteException;

    void onClose() throws RemoteException;

    void onErrorCode(int errorCode) throws RemoteException;

    void onStart() throws RemoteException;

    void onProgressChanged(int position) throws RemoteException;

    void onBytes(byte[] rawBytes) throws RemoteException;
}
