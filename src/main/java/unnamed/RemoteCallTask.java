/*
 * Runs one of three calls on host.service with argument, picked by operation: 0 calls setUserId
 * with the superclass's timestamp, 1 calls beginAdUnitExposure, and any other value
 * endAdUnitExposure, both with the superclass's elapsedTime.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallTask extends RemoteTask {
    public final int operation;

    public final ServiceHolder host;
    public final String argument;

    public RemoteCallTask(ServiceHolder holder, String str, int i) {
        super(holder, true);
        this.operation = i;
        this.host = holder;
        this.argument = str;
    }

    @Override
    public final void execute() throws RemoteException {
        switch (operation) {
            case 0:
                host.service.setUserId(argument, super.timestamp);
                return;
            case 1:
                host.service.beginAdUnitExposure(argument, super.elapsedTime);
                return;
            default:
                host.service.endAdUnitExposure(argument, super.elapsedTime);
                return;
        }
    }
}
