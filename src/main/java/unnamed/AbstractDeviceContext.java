/*
 * Base for classes that keep one untyped object in wrapped and reinterpret it in each concrete
 * method. enqueue treats it as an ArrayDeque of tags, release as a ServiceHost, and createCipher
 * as a FileDataHandler. Which constructor a subclass calls decides what wrapped holds, so each of
 * these methods works only when the stored object has the type its cast expects. Setup, listener
 * wiring, and block encryption, decryption and verification are left abstract for subclasses.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.pal.zzaby;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Map;

public abstract class AbstractDeviceContext implements LoaderFactory, ContextProvider {

    /**
     * Shared by enqueue, release and createCipher; its runtime type must match the cast of
     * whichever of them is called.
     */
    public Object wrapped;

    public AbstractDeviceContext(ServiceHost serviceHost) {
        AppConfig.checkNotNull(serviceHost);
        this.wrapped = serviceHost;
    }

    public AbstractDeviceContext(Object obj) {
        this.wrapped = obj;
    }

    public AbstractDeviceContext() {}


    public abstract void initialize();

    public abstract void setListener(ConnectionListener connectionListener);

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public DataStore getStore() {
        throw null;
    }

    @Override
    public KeyStoreHandle getKeyStore() {
        throw null;
    }

    // Queues at most 20 tags
    public void enqueue(Tag tag) {
        ArrayDeque arrayDeque = (ArrayDeque) this.wrapped;
        // When 20 tags are already queued, a new tag is dropped and the older tags stay.
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(tag);
        }
    }

    public abstract com.google.android.gms.internal.pal.b encryptBlock(com.google.android.gms.internal.pal.b block) throws InvalidAlgorithmParameterException, InvalidKeyException;

    public abstract com.google.android.gms.internal.pal.b decryptBlock(zzaby data);

    public Map getEmptyMap() throws GeneralSecurityException {
        return Collections.EMPTY_MAP;
    }

    public abstract void verifyBlock(com.google.android.gms.internal.pal.b block) throws GeneralSecurityException;

    public void release() {
        // release acts on the worker held by the wrapped host and keeps no state of its own.
        ServiceWorker worker = ((ServiceHost) this.wrapped).worker;
        ServiceHost.requireReady(worker);
        worker.check();
    }

    @Override
    public Loader createCipher(BackendRequest backendRequest) {
        // Each call builds a new loader over the wrapped handler with the constant 2; the request
        // argument is not read.
        return new HandlerLoader((FileDataHandler) this.wrapped, 2);
    }

    @Override
    public ServiceWorker zzau() {
        throw null;
    }

    @Override
    public TypeAdapterFactory zzax() {
        throw null;
    }
}
