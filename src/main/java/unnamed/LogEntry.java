/*
 * Immutable log record holding one content string; equality and hashing depend only on that
 * string.
 */
package unnamed;

public final class LogEntry extends AbstractLog {
    public final String content;

    public LogEntry(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractLog) {
            LogEntry log = (LogEntry) ((AbstractLog) obj);
            return this.content.equals(log.content);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Because the hash comes only from content, it stays consistent with equals. content must
        // be non-null for both methods.
        return this.content.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Log{content=");
        sb.append(this.content);
        sb.append("}");
        return sb.toString();
    }
}
