/*
 * Converts a value into a result and reports its target class.
 */
package unnamed;

public interface ObjectConverter {
    ConversionResult convert(Object value);

    Class getTargetClass();
}
