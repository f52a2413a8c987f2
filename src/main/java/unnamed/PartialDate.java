/*
 * Base for a three-field date (year, month, day) that assumes the instance is a LocalDate. Field
 * types come by index 0 to 2 from the instance's chronology. equals and hashCode both compare or
 * mix those three values, their types and the chronology.
 */
package unnamed;

import org.joda.time.DateTimeFieldType;
import org.joda.time.LocalDate;

public abstract class PartialDate implements Comparable {

	public PartialDate() {
	}

	public final DateTimeFieldType getFieldType(int index) {
		Chronology chrono = ((LocalDate) this).iChronology;
		switch (index) {
			case 0: {
				return chrono.year().getType();
			}
			case 1: {
				return chrono.monthOfYear().getType();
			}
			case 2: {
				return chrono.dayOfMonth().getType();
			}
			default: {
				// Any index outside 0 to 2 is reported through throwIndexOutOfBounds with a
				// message built from the index.
				MultiTypeHandler.throwIndexOutOfBounds(StringUtils.concat(index, "Invalid index: "));
				return null;
			}
		}
	}

	//-----------------------------------------------------------------------
	// overridden
	public boolean equals(Object partial) {
		if (this == partial) {
			return true;
		}
		else if (partial instanceof PartialDate) {
			PartialDate other = (PartialDate) partial;
			for (int i = 0; i < 3; i++) {
				// Types are compared by reference, which works because Joda's DateTimeFieldType
				// instances are singletons.
				if (((LocalDate) this).getValue(i) != ((LocalDate) other).getValue(i) ||
						getFieldType(i) != other.getFieldType(i)) {
					return false;
				}
			}
			return ClockSource.equal(((LocalDate) this).iChronology, ((LocalDate) other).iChronology);
		}
		return false;
	}

	public int hashCode() {
		// Mixes in exactly the parts that equals compares, so equal dates hash alike.
		int hash = 157;
		for (int i = 0; i < 3; i++) {
			hash = (23 * hash) + ((LocalDate) this).getValue(i);
			hash = (23 * hash) + getFieldType(i).hashCode();
		}
		return hash + ((LocalDate) this).iChronology.hashCode();
	}

	public PartialDate(int ignored) {
	}
}
