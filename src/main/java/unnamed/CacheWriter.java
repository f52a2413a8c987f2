/*
 * Fills the cache for the byte range of dataSpec by walking it from nextPosition. Runs the cache
 * already holds are stepped over. Each uncached run is opened through the CacheDataSource and read
 * to its end in buffer-sized chunks. contentLength is the absolute end offset, or -1 while
 * unknown, and is refined from the length open reports and from the bytes the last block really
 * yields. canceled is volatile so another thread can set it; it is checked before each block and
 * each read and raises InterruptedIOException.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class CacheWriter {
    public final ProgressListener2 progressListener;
    public long nextPosition;
    public final Cache cache;
    public final DataSpec dataSpec;
    public final CacheDataSource dataSource;
    public long bytesCached;
    public final String cacheKey;
    public volatile boolean canceled;
    public long contentLength;
    public final byte[] buffer;

    public CacheWriter(CacheDataSource cacheDataSource, DataSpec dataSpec, byte[] temporaryBuffer, ProgressListener2 progressListener) {
        this.dataSource = cacheDataSource;
        this.cache = cacheDataSource.cache;
        this.dataSpec = dataSpec;
        // With no buffer given, a 131072-byte one is made; its length is the largest chunk one
        // read asks for.
        this.buffer = temporaryBuffer == null ? new byte[131072] : temporaryBuffer;
        this.progressListener = progressListener;
        // Built by the data source's cacheKeyFactory and used for every cache query below.
        this.cacheKey = cacheDataSource.cacheKeyFactory.buildCacheKey(dataSpec);
        this.nextPosition = dataSpec.position;
    }

    public final void cacheData() throws ParserException, DataSourceException, InterruptedIOException, UnsupportedEncodingException {
        if (this.canceled) {
            throw new InterruptedIOException();
        } else {
            Cache cache = this.cache;
            String string = this.cacheKey;
            DataSpec dataSpec = this.dataSpec;
            // The count starts from what the cache already holds inside the requested range, so
            // progress does not begin at zero.
            this.bytesCached = cache.getCachedBytes(dataSpec.position, dataSpec.length, string);
            // A bounded request ends at position plus length, e.g. position 100 and length 50 give
            // 150; an unbounded one takes the length the cache has stored for the key.
            if (dataSpec.length != -1L) {
                this.contentLength = dataSpec.position + dataSpec.length;
            } else {
                this.contentLength = ContentLengthUtil.normalizeLength(cache.getContentLength(string));
            }
            if (this.progressListener != null) {
                this.progressListener.onProgress(this.contentLength == -1L ? -1L : this.contentLength - this.dataSpec.position, this.bytesCached, 0L);
            }
            // With an unknown end the loop goes on until a last block sets contentLength from what
            // was read.
            while (this.contentLength == -1L || this.nextPosition < this.contentLength) {
                if (this.canceled) {
                    throw new InterruptedIOException();
                }
                long maxLength;
                if (this.contentLength == -1L) {
                    maxLength = Long.MAX_VALUE;
                } else {
                    maxLength = this.contentLength - this.nextPosition;
                }
                // A positive result is the size of the cached run starting at nextPosition, which
                // is skipped without reading.
                long cachedLength = cache.getCachedLength(this.nextPosition, maxLength, string);
                if (cachedLength > 0L) {
                    this.nextPosition += cachedLength;
                } else {
                    // A non-positive result is the negated length of the uncached block.
                    long blockLength = -cachedLength;
                    // A block as long as Long.MAX_VALUE, the cap used when the end is unknown, is
                    // treated as open-ended (-1).
                    if (blockLength == Long.MAX_VALUE) {
                        blockLength = -1L;
                    }
                    long position = this.nextPosition;
                    CacheDataSource cacheDataSource = this.dataSource;
                    // A block is last when it reaches the known end or is open-ended; e.g. end
                    // 150, position 120 and block 30 make it last.
                    boolean isLastBlock = position + blockLength == this.contentLength || blockLength == -1L;
                    boolean opened = true;
                    long openedLength;
                    // Try a bounded request first and fall back to an unbounded one.
                    if (blockLength != -1L) {
                        DataSpecBuilder builder = this.dataSpec.toBuilder();
                        builder.position = position;
                        builder.length = blockLength;
                        DataSpec blockSpec = builder.build();
                        try {
                            // If the bounded open throws, the source is closed quietly and the
                            // unbounded open below is tried instead.
                            openedLength = cacheDataSource.open(blockSpec);
                        } catch (Exception exception) {
                            FieldComparator.closeQuietly(cacheDataSource);
                            openedLength = -1L;
                            opened = false;
                        }
                    } else {
                        openedLength = -1L;
                        opened = false;
                    }
                    if (!opened) {
                        if (this.canceled) {
                            throw new InterruptedIOException();
                        }
                        DataSpecBuilder builder = this.dataSpec.toBuilder();
                        builder.position = position;
                        builder.length = -1L;
                        DataSpec unboundedSpec = builder.build();
                        try {
                            // This open is not retried: on failure the source is closed and the
                            // exception rethrown.
                            openedLength = cacheDataSource.open(unboundedSpec);
                        } catch (Exception exception) {
                            FieldComparator.closeQuietly(cacheDataSource);
                            throw exception;
                        }
                    }
                    int totalRead;
                    try {
                        // For the last block a length reported by open fixes the end; e.g.
                        // position 120 plus 40 moves contentLength to 160 and the listener hears
                        // the new total.
                        if (isLastBlock && openedLength != -1L) {
                            long end = openedLength + position;
                            if (this.contentLength != end) {
                                this.contentLength = end;
                                if (this.progressListener != null) {
                                    this.progressListener.onProgress(end == -1L ? -1L : end - this.dataSpec.position, this.bytesCached, 0L);
                                }
                            }
                        }
                        int read = 0;
                        totalRead = 0;
                        while (read != -1) {
                            if (this.canceled) {
                                throw new InterruptedIOException();
                            }
                            read = cacheDataSource.read(this.buffer, 0, this.buffer.length);
                            if (read != -1) {
                                long readLength = read;
                                long cached = this.bytesCached + readLength;
                                this.bytesCached = cached;
                                if (this.progressListener != null) {
                                    this.progressListener.onProgress(this.contentLength == -1L ? -1L : this.contentLength - this.dataSpec.position, cached, readLength);
                                }
                                totalRead += read;
                            }
                        }
                        // The end becomes what was really read: position 120 with 25 bytes read
                        // sets contentLength to 145, which also ends the outer loop when the end
                        // was unknown.
                        if (isLastBlock) {
                            long end = totalRead + position;
                            if (this.contentLength != end) {
                                this.contentLength = end;
                                if (this.progressListener != null) {
                                    this.progressListener.onProgress(end == -1L ? -1L : end - this.dataSpec.position, this.bytesCached, 0L);
                                }
                            }
                        }
                    } catch (Exception exception) {
                        FieldComparator.closeQuietly(cacheDataSource);
                        throw exception;
                    }
                    // Closed normally on success; any exception while reading closes it quietly
                    // first and then propagates.
                    cacheDataSource.close();
                    // Resumes after the bytes actually read, so a short block is followed by a
                    // fresh cache lookup at that point.
                    this.nextPosition = position + totalRead;
                }
            }
        }
    }
}
