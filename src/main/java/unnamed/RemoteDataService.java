/*
 * Binder interface for a remote service. Clients register and remove Callback6 listeners, send
 * requests, events, packets and bundles, and query lists, payloads and a session key. Every method
 * may throw RemoteException when the cross-process call fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Extending IInterface lets an implementation return the binder that carries its calls across
 * processes.
 */
public interface RemoteDataService extends IInterface {
    void registerCallback(Callback6 callback) throws RemoteException;

    byte[] getPayload(PacketInfo packetInfo, String token) throws RemoteException;

    void unregisterCallback(Callback6 callback) throws RemoteException;

    void reportEvent(long eventTime, String source, String method, String data) throws RemoteException;

    void sendRequest(RequestInfo request, Callback6 callback) throws RemoteException;

    /**
     * The returned lists are raw types, so callers must cast their elements themselves.
     */
    List queryList(String queryType, String id, String filter) throws RemoteException;

    void dispatchEvent(EventInfo event, Callback6 callback) throws RemoteException;

    void removeListener(Callback6 callback) throws RemoteException;

    List fetchItems(String categoryId, String token, boolean forceRefresh, Callback6 callback) throws RemoteException;

    void handleBundle(Bundle bundle, Callback6 eventListener) throws RemoteException;

    void clearCallbacks(Callback6 eventListener) throws RemoteException;

    String getSessionKey(Callback6 callback) throws RemoteException;

    void submitPacket(PacketInfo packet, Callback6 callback) throws RemoteException;

    List loadItems(String categoryId, String token, Callback6 callback) throws RemoteException;

    List findItems(String categoryId, String token, String sortField, boolean ascending) throws RemoteException;
}
