/*
 * One read call over a byte array, offset and length, returning an int; it may throw parser, I/O
 * or encoding errors.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public interface DataReader2 {
   int read(byte bytes[], int offset, int length) throws ParserException, DataSourceException, InterruptedIOException, UnsupportedEncodingException;
}
