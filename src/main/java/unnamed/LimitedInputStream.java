/*
 * Caps how many bytes can be read or skipped from a wrapped stream, in one of two modes set by the
 * constructor. Mode 0 wraps a FileInputStream with a fixed budget that counts down and reports end
 * of stream at zero. Mode 1 starts unlimited; mark sets the budget to its read limit and reset
 * lifts it, so reading after a mark cannot pass that limit. limitToRemaining and consumeRemaining
 * serve mode 1 only.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {

    public final int mode;
    /**
     * Integer.MIN_VALUE means no limit; mode 0 replaces it in the constructor.
     */
    public int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(InputSource read) {
        super(read);
        this.mode = 1;
    }

    public LimitedInputStream(FileInputStream inner, int remaining) {
        super(inner);
        this.mode = 0;
        this.remaining = remaining;
    }

    /**
     * Returns -1 when the budget is used up, the request unchanged when unlimited or within
     * budget, otherwise the budget; e.g. remaining 10 and length 25 give 10.
     */
    public long limitToRemaining(long length) {
        int n = remaining;
        if (n == 0) {
            return -1;
        } else if (n == Integer.MIN_VALUE || length <= n) {
            return length;
        } else {
            return n;
        }
    }

    /**
     * Leaves the budget alone when unlimited or when count is -1, the end-of-stream result, so end
     * of stream does not shrink it.
     */
    public void consumeRemaining(long count) {
        final int n = this.remaining;
        if (n == Integer.MIN_VALUE || count == -1) {
            return;
        }
        this.remaining = (int) (n - count);
    }

    @Override
    public final int available() throws IOException {
        switch (mode) {
            case 0:
                // Never reports more than the budget, even if the file has more bytes ready.
                return Math.min(super.available(), remaining);

            default:
                int n = remaining;
                if (n == Integer.MIN_VALUE) {
                    return super.available();
                }

                return Math.min(n, super.available());
        }
    }

    @Override
    public void mark(int n) {
        switch (mode) {
            case 1:
                // Synchronized together with reset so the budget changes with the wrapped mark.
                synchronized (this) {
                    super.mark(n);
                    remaining = n;
                }
                break;
            default:
                super.mark(n);
                break;
        }
    }

    @Override
    public final int read() throws IOException {
        switch (mode) {
            case 0: {
                int n = -1;
                // A used-up budget returns -1 without touching the stream; the budget drops only
                // when a real byte arrives.
                if (remaining > 0) {
                    n = super.read();
                    if (n >= 0) {
                        remaining = this.remaining - 1;
                    }
                }
                return n;
            }

            default: {
                int n;
                if (limitToRemaining(1) == -1) {
                    n = -1;
                    return n;
                }
                n = super.read();
                consumeRemaining(1);
                return n;
            }
        }
    }

    @Override
    public void reset() throws IOException {
        switch (mode) {
            case 1:
                synchronized (this) {
                    super.reset();
                    remaining = Integer.MIN_VALUE;
                }
                break;
            default:
                super.reset();
                break;
        }
    }

    @Override
    public final long skip(long n) throws IOException {
        switch (mode) {
            case 0: {
                // The skip is cut to the budget, and only a non-negative result is taken off it.
                int skipped = (int) super.skip(Math.min(n, remaining));
                if (skipped >= 0) {
                    remaining -= skipped;
                }
                return skipped;
            }

            default: {
                n = limitToRemaining(n);
                // With the budget used up nothing is skipped and 0 is reported.
                if (n == -1) {
                    n = 0;
                    return n;
                }
                n = super.skip(n);
                consumeRemaining(n);
                return n;
            }
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        switch (mode) {
            case 0: {
                int n = remaining;
                if (n <= 0) {
                    n = -1;
                    return n;
                }
                // The request is cut to the budget; e.g. remaining 5 and length 100 read at most 5
                // bytes.
                n = super.read(buffer, offset, Math.min(length, n));
                if (n < 0) {
                    return n;
                }
                this.remaining -= n;
                return n;
            }

            default: {
                // length is an int, so the narrowing cast cannot lose the value.
                int n = (int) limitToRemaining(length);
                if (n == -1) {
                    return n;
                }
                n = super.read(buffer, offset, n);
                consumeRemaining(n);
                return n;
            }
        }
    }
}
