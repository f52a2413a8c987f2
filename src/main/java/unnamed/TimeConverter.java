package unnamed;

/**
 * Declares a single mapping from one long instant to another long value.
 */
public interface TimeConverter {

    public long convertTime(long localInstant);

}
