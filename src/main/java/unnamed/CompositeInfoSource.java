/*
 * Merges several MessageInfoSource instances into one. Support checks and schema lookups go to
 * whichever of the first two sources claims the class first, so the order of the constructor
 * arguments sets their priority.
 */
package unnamed;

public final class CompositeInfoSource implements MessageInfoSource {
    public final MessageInfoSource[] sources;

    /**
     * The varargs array is stored as passed and not copied. Both methods read indices 0 and 1
     * unconditionally, so at least two sources must be supplied.
     */
    public CompositeInfoSource(MessageInfoSource... infoSources) {
        this.sources = infoSources;
    }

    // Only the first two sources are consulted.
    @Override // unnamed.MessageInfoSource
    public final boolean isSupported(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (this.sources[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.MessageInfoSource
    public final MessageSchemaInfo messageInfoFor(Class cls) {
        // The first supporting source wins, even if the second would also accept the class.
        for (int i = 0; i < 2; i++) {
            MessageInfoSource source = this.sources[i];
            if (source.isSupported(cls)) {
                return source.messageInfoFor(cls);
            }
        }
        String name = cls.getName();
        // When neither source supports the class, this throws UnsupportedOperationException naming
        // the class. An empty class name produces the bare message.
        throw new UnsupportedOperationException(name.length() != 0 ? "No factory is available for message type: ".concat(name) : new String("No factory is available for message type: "));
    }
}
