/*
 * Writes three int-valued settings into the SettingsMessage2 held by the MessageBuilder base. Each
 * method first calls ensureMutableInstance so the write lands on an instance the base has made
 * writable.
 */
package unnamed;

public final class IntFieldAccessor extends MessageBuilder {
    public IntFieldAccessor(LogEvent uiCollectionEnd) {
        super(uiCollectionEnd);
    }

    public final void clearValue() {
        this.ensureMutableInstance();
        SettingsMessage2.setMode(((SettingsMessage2)this.instance));
    }

    public final void setValue(int value) {
        this.ensureMutableInstance();
        SettingsMessage2.setType(((SettingsMessage2)this.instance), value);
    }

    public final void setLimit(int value) {
        this.ensureMutableInstance();
        SettingsMessage2.setLevel(((SettingsMessage2)this.instance), value);
    }
}
