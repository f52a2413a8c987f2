/*
 * Holds twelve device and build values, each set once in the constructor and never changed, with
 * value-based equals and hashCode and a readable toString. equals compares the same twelve fields
 * that hashCode mixes, in the same order, so two instances that compare equal also hash alike.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfoBase {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String carrier;
    public final String applicationBuild;

    /**
     * Stores every argument as given, with no null check; equals and hashCode call methods on each
     * field, so all twelve are expected to be non-null.
     */
    public AndroidClientInfo(Integer sdkVersion, String model,
                             String hardware, String device, String product,
                             String osBuild, String manufacturer,
                             String fingerprint, String locale, String country,
                             String carrier, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.carrier = carrier;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final String toString() {
        // String concatenation prints a null field as "null" rather than failing, so toString
        // works on any instance.
        return "AndroidClientInfo{sdkVersion=" + sdkVersion + ", model=" + model + ", hardware=" + hardware + ", device=" + device + ", product=" + product + ", osBuild=" + osBuild + ", manufacturer=" + manufacturer + ", fingerprint=" + fingerprint + ", locale=" + locale + ", country=" + country + "" + carrier + ", applicationBuild=" + applicationBuild + "}";
    }

    @Override
    public final boolean equals(Object o) {
        // An object always equals itself, without any field being compared.
        if (o == this) {
            return true;
        }
        if (o instanceof ClientInfoBase) {
            ClientInfoBase that = (ClientInfoBase) o;
            // Fields are joined with &&, so the first mismatch stops the comparison; sdkVersion
            // goes through Integer.equals, which compares values, not references.
            if (this.sdkVersion.equals(((AndroidClientInfo) that).sdkVersion)
                    && this.model.equals(((AndroidClientInfo) that).model)
                    && this.hardware.equals(((AndroidClientInfo) that).hardware)
                    && this.device.equals(((AndroidClientInfo) that).device)
                    && this.product.equals(((AndroidClientInfo) that).product)
                    && this.osBuild.equals(((AndroidClientInfo) that).osBuild)
                    && this.manufacturer.equals(((AndroidClientInfo) that).manufacturer)
                    && this.fingerprint.equals(((AndroidClientInfo) that).fingerprint)
                    && this.locale.equals(((AndroidClientInfo) that).locale)
                    && this.country.equals(((AndroidClientInfo) that).country)
                    && this.carrier.equals(((AndroidClientInfo) that).carrier)
                    && this.applicationBuild.equals(((AndroidClientInfo) that).applicationBuild)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash, in
        // int arithmetic that wraps on overflow. For example, with sdkVersion 30 the first step
        // gives 1 * 1000003 ^ 30 = 1000029 before the next multiply.
        int h = 1;
        h *= 1000003;
        // Any field mixed in here must also be compared in equals, or two equal objects could hash
        // differently.
        h ^= this.sdkVersion.hashCode();
        h *= 1000003;
        h ^= this.model.hashCode();
        h *= 1000003;
        h ^= this.hardware.hashCode();
        h *= 1000003;
        h ^= this.device.hashCode();
        h *= 1000003;
        h ^= this.product.hashCode();
        h *= 1000003;
        h ^= this.osBuild.hashCode();
        h *= 1000003;
        h ^= this.manufacturer.hashCode();
        h *= 1000003;
        h ^= this.fingerprint.hashCode();
        h *= 1000003;
        h ^= this.locale.hashCode();
        h *= 1000003;
        h ^= this.country.hashCode();
        h *= 1000003;
        h ^= this.carrier.hashCode();
        h *= 1000003;
        h ^= this.applicationBuild.hashCode();
        return h;
    }
}
