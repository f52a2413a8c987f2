/*
 * An immutable value that describes a device's architecture, model, cores, memory, disk and state.
 * Its equality, hash and Device{...} string are built from all nine fields. equals and hashCode
 * use the same fields, so equal objects hash alike, which hash-based collections require.
 */
package unnamed;

public final class DeviceInfo2 extends DeviceBase {
    public final int arch;
    public final int cores;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;
    public final String model;
    public final String manufacturer;
    public final String modelClass;
    public final long ram;

    public DeviceInfo2(int arch, String model, int cores, long ram, long diskSpace, boolean simulator, int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DeviceBase) {
            DeviceBase device = (DeviceBase) obj;
            // model, manufacturer and modelClass must be non-null, because equals is called on
            // this object's values of them.
            if (this.arch != ((DeviceInfo2) device).arch || !this.model.equals(((DeviceInfo2) device).model) || this.cores != ((DeviceInfo2) device).cores || this.ram != ((DeviceInfo2) device).ram || this.diskSpace != ((DeviceInfo2) device).diskSpace || this.simulator != ((DeviceInfo2) device).simulator || this.state != ((DeviceInfo2) device).state || !this.manufacturer.equals(((DeviceInfo2) device).manufacturer) || !this.modelClass.equals(((DeviceInfo2) device).modelClass)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long ramValue = this.ram;
        // Each step XORs in one field and multiplies by 1000003, so the order of the fields
        // matters. For example, arch 2 starts as 2 ^ 1000003 = 1000001, and the multiplication
        // then wraps within int.
        int head = (((((this.arch ^ 1000003) * 1000003) ^ this.model.hashCode()) * 1000003) ^ this.cores) * 1000003;
        // Folds the 64-bit ram into 32 bits by XORing its high half into its low half. For
        // example, ram 4294967297 (2^32+1) gives 2^32, which truncates to 0.
        int ramHash = (int) (ramValue ^ (ramValue >>> 32));
        long diskValue = this.diskSpace;
        // diskSpace is folded the same way as ram. 1231 and 1237 are the values Boolean.hashCode
        // gives for true and false.
        return ((((((((((head ^ ramHash) * 1000003) ^ ((int) (diskValue ^ (diskValue >>> 32)))) * 1000003) ^ (this.simulator ? 1231 : 1237)) * 1000003) ^ this.state) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.modelClass.hashCode();
    }

    @Override
    public final String toString() {
        return "Device{arch=" + this.arch + ", model=" + this.model + ", cores=" + this.cores + ", ram=" + this.ram + ", diskSpace=" + this.diskSpace + ", simulator=" + this.simulator + ", state=" + this.state + ", manufacturer=" + this.manufacturer + ", modelClass=" + this.modelClass + "}";
    }
}
