/*
 * Loads one DataSpec through a cache source and hands the stream to a parser. The source is
 * wrapped in a byte-counting source whose counter starts at zero, and the stream is opened. The
 * source URI and the stream go to the holder's parser, and the stream is closed quietly whether
 * parsing succeeds or fails.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class DownloadTask extends AbstractLoadTask {
    public final ParserHolder fetcher;
    public final DataSpec dataSpec;
    public final CacheDataSource source;

    public DownloadTask(ParserHolder fetcher, CacheDataSource source, DataSpec dataSpec) {
        this.fetcher = fetcher;
        this.source = source;
        this.dataSpec = dataSpec;
    }

    public final Object load() throws IOException {
        StreamParser parser = this.fetcher.parser;
        CacheDataSource source = this.source;
        CountingDataSource countingSource = new CountingDataSource(source);
        // A shared counter is incremented; the value it returns is not kept here.
        LoadEventCounter.nextId.getAndIncrement();
        countingSource.bytesRead = 0L;
        DataSourceInputStream inputStream = new DataSourceInputStream(countingSource, this.dataSpec);
        Object result;
        try {
            inputStream.open();
            Uri uri = source.uri;
            // getClass is used as a null check: a null URI throws NullPointerException before
            // parsing.
            uri.getClass();
            result = parser.parse(uri, inputStream);
        } finally {
            FlagRegistry.closeQuietly(inputStream);
        }
        result.getClass();
        // A null result fails in the getClass call above, and a result that is not a ListTransform
        // throws ClassCastException here.
        return (ListTransform) result;
    }
}
