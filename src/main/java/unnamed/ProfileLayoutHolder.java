/*
 * Holds an AesCmacParameters value, passes 0 to BaseHolder, and returns the value from
 * getParameters.
 */
package unnamed;

public final class ProfileLayoutHolder extends BaseHolder {

    public final AesCmacParameters parameters;

    public ProfileLayoutHolder(AesCmacParameters parameters) {
        super(0);
        this.parameters = parameters;
    }

    @Override
    public final BuildChecks getParameters() {
        return this.parameters;
    }
}
