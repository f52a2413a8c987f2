/*
 * Binder proxy for ProxiedService that passes its three arguments to BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BaseBinderProxy implements ProxiedService {
    public BinderProxy(IBinder iBinder,String str,int code)
    {
        super(iBinder,str,code);
    }

}
