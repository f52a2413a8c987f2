package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the devices bound for studio titles (getHollywoodDevice).
 */
public final class HollywoodDeviceMapper implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, BoundDevice.DeviceBuilder.class);
    }
}
