/*
 * A static initializer builds one SharedInstance from InstanceConfig(0) at class load and keeps no
 * reference.
 */
package unnamed;

public final class SharedInstance extends BaseInstance {

    static {
        InstanceConfig config = new InstanceConfig(0);
        new SharedInstance(config);
    }

    public SharedInstance(InstanceConfig config) {
        super(config);
    }
}
