package unnamed;

/**
 * What runs while a payment popup is up (HamiApi.notifier); it is switched off when the popup closes.
 */
public interface Notifier {

    void setActive(boolean active);
}
