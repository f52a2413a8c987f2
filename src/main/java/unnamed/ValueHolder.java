/*
 * Holds a DataSource and a DataFetcher together with an items list that is always the shared empty
 * list. Each value is checked with Chronology.checkNotNull before it is stored.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ValueHolder {
    public final DataFetcher callback;
    public final DataSource source;
    public final List items;

    public ValueHolder(DataSource dataSource, DataFetcher dataFetcher) {
        // Collections.EMPTY_LIST is a shared immutable list, so adding to items throws
        // UnsupportedOperationException.
        List list = Collections.EMPTY_LIST;
        Chronology.checkNotNull(dataSource, "Argument must not be null");
        this.source = dataSource;
        Chronology.checkNotNull(list, "Argument must not be null");
        this.items = list;
        Chronology.checkNotNull(dataFetcher, "Argument must not be null");
        this.callback = dataFetcher;
    }
}
