/*
 * Object-to-object function with equals re-declared for nullable arguments.
 */
package unnamed;

import javax.annotation.CheckForNull;

public interface Mapper {

    Object apply(Object obj);

    @Override
    boolean equals(@CheckForNull Object obj);

}
