/*
 * Reads a URI through the ContentResolver as an asset file descriptor wrapped in a
 * FileInputStream. Calls go open, then read, then close. open seeks to the requested position,
 * works out bytesRemaining and tells the base class the transfer is starting. read counts down
 * bytesRemaining, where -1 means no known limit, and reports each chunk. close releases the stream
 * and descriptor and reports the end only if open succeeded. IOExceptions are rethrown as
 * ContentDataSourceException, with code 2005 for a missing file and 2000 for other failures.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.media3.datasource.ContentDataSource.ContentDataSourceException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class ContentDataSource extends VolumeValue {
    public Uri uri;
    public final ContentResolver resolver;
    public AssetFileDescriptor descriptor;
    public FileInputStream stream;
    public long bytesRemaining;
    public boolean opened;

    public ContentDataSource(Context context) {
        super(false);
        resolver = context.getContentResolver();
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final long open(DataSpec dataSpec) throws ContentDataSourceException {
        long offset;
        try {
            Uri dataUri = dataSpec.uri;
            // Despite its name, offset holds dataSpec.length, the requested byte count, where -1
            // means read to the end.
            offset = dataSpec.length;
            long position = dataSpec.position;
            uri = dataUri.normalizeScheme();
            transferInitializing(dataSpec);
            boolean contentScheme = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());
            ContentResolver resolver = this.resolver;
            AssetFileDescriptor assetDescriptor;
            if (contentScheme) {
                Bundle extras = new Bundle();
                // For content URIs the typed open asks the provider for the media in its original
                // format rather than a converted one.
                extras.putBoolean(MediaStore.EXTRA_ACCEPT_ORIGINAL_MEDIA_FORMAT, true);
                assetDescriptor = resolver.openTypedAssetFileDescriptor(uri, "*/*", extras);
            } else {
                assetDescriptor = resolver.openAssetFileDescriptor(uri, "r");
            }
            descriptor = assetDescriptor;
            if (descriptor == null) {
                throw new ContentDataSourceException(2000,
                        new IOException("Could not open file descriptor for: " + uri));
            } else {
                long assetLength = descriptor.getLength();
                FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor());
                stream = fileInputStream;
                // Bounds are checked only when the asset length is known; asking for position 1200
                // in a 1000-byte asset fails with 2008.
                boolean beyondBounds = assetLength != AssetFileDescriptor.UNKNOWN_LENGTH && position > assetLength;
                if (beyondBounds) {
                    throw new ContentDataSourceException(2008, null);
                }
                long assetOffset = descriptor.getStartOffset();
                // skip counts from the start of the underlying file, so the asset's start offset
                // is added first and then taken away. With start offset 100 and position 50 the
                // stream skips 150; a short skip of 120 gives 20, which is not 50, and open fails.
                long skipped = fileInputStream.skip(assetOffset + position) - assetOffset;
                boolean suspectedSkipFailure = skipped != position;
                if (suspectedSkipFailure) {
                    throw new ContentDataSourceException(2008, null);
                } else {
                    if (assetLength == AssetFileDescriptor.UNKNOWN_LENGTH) {
                        FileChannel channel = fileInputStream.getChannel();
                        // Length unknown: determine the remaining size from the file channel.
                        long channelSize = channel.size();
                        // A channel size of 0 cannot be trusted as a real length, so the remaining
                        // count is left as -1 (no known limit).
                        if (channelSize == 0) {
                            bytesRemaining = -1;
                        } else {
                            // The remaining count is the channel size minus where the skip left
                            // the channel.
                            bytesRemaining = channelSize - channel.position();
                            if (bytesRemaining < 0) {
                                throw new ContentDataSourceException(2008, null);
                            }
                        }
                    } else {
                        // With a known asset length of 1000 and 50 bytes skipped, 950 bytes
                        // remain.
                        bytesRemaining = assetLength - skipped;
                        if (bytesRemaining < 0) {
                            throw new ContentDataSourceException(2008, null);
                        }
                    }
                }
            }
        } catch (ContentDataSourceException e) {
            // The source's own exception is rethrown as it is, so the IOException catch below does
            // not wrap it a second time.
            throw e;
        } catch (IOException e) {
            throw new ContentDataSourceException(e instanceof FileNotFoundException ? 2005 : 2000, e);
        }

        // A requested length caps the count. With 950 remaining and a length of 200 the count
        // becomes 200, and an unknown count of -1 takes the requested 200.
        if (offset != -1) {
            bytesRemaining =
                    bytesRemaining == -1 ? offset : Math.min(bytesRemaining, offset);
        }
        opened = true;
        transferStarted(dataSpec);
        // When a length was requested, that value is returned even if fewer bytes remain;
        // otherwise the possibly -1 count is returned.
        return offset != -1 ? offset : bytesRemaining;
    }

    @Override
    public final void close() throws ContentDataSourceException {
        // The nested finally blocks clear the stream and descriptor fields and close the
        // descriptor even when closing the stream throws.
        uri = null;
        try {
            FileInputStream fis = this.stream;
            if (fis != null) {
                fis.close();
            }
        } catch (IOException e) {
            throw new ContentDataSourceException(2000, e);
        } finally {
            stream = null;
            try {
                AssetFileDescriptor assetDescriptor = this.descriptor;
                if (assetDescriptor != null) {
                    assetDescriptor.close();
                }
            } catch (IOException e) {
                throw new ContentDataSourceException(2000, e);
            } finally {
                descriptor = null;
                // transferEnded is called only after a successful open, and the flag is cleared
                // first, so a second close reports nothing.
                if (opened) {
                    opened = false;
                    transferEnded();
                }
            }
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws ContentDataSourceException {
        boolean b = length == 0;
        if (b) {
            // A zero-length read returns 0 before the end check, even when no bytes remain.
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        } else {
            int bytesRead;
            try {
                int bytesToRead;
                if (bytesRemaining == -1) {
                    bytesToRead = length;
                } else {
                    // The cast to int is safe because the minimum never exceeds the int length.
                    bytesToRead = (int) Math.min(bytesRemaining, (long) length);
                }
                FileInputStream fis = this.stream;
                int flags = FlagRegistry.flags;
                bytesRead = fis.read(buffer, offset, bytesToRead);
            } catch (IOException e) {
                throw new ContentDataSourceException(2000, e);
            }
            if (bytesRead == -1) {
                // The stream's end is passed on as -1 without changing the remaining count.
                return -1;
            } else {
                if (bytesRemaining != -1) {
                    bytesRemaining -= bytesRead;
                }
                bytesTransferred(bytesRead);
                return bytesRead;
            }
        }
    }
}
