/*
 * Accumulates a g message in place, handing merging, byte parsing and freezing to the Schema that
 * SchemaRegistry.registry returns for the instance's class. The built flag records that instance
 * has gone through makeImmutable. Each merging call checks the flag first and, when it is set,
 * runs makeMutable, which merges the frozen instance into the object l(4) returns and swaps that
 * in, so later changes land in the copy and not in the object already handed out.
 */
package unnamed;

import com.google.android.gms.internal.pal.zzadi;
import com.google.android.gms.internal.pal.zzafh;

import java.io.IOException;

public abstract class AbstractMessageBuilder
        implements Cloneable {
    public final com.google.android.gms.internal.pal.g defaultInstance;
    public boolean built;
    public com.google.android.gms.internal.pal.g instance;

    public AbstractMessageBuilder(com.google.android.gms.internal.pal.g defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (com.google.android.gms.internal.pal.g) defaultInstance.l(4);
        this.built = false;
    }

    public static final void mergeInto(com.google.android.gms.internal.pal.g target, com.google.android.gms.internal.pal.g source) {
        SchemaRegistry.registry.schemaFor(target.getClass()).mergeFrom(target, source);
    }

    public final void mergeFrom(com.google.android.gms.internal.pal.g message) {
        if (this.built) {
            this.makeMutable();
            this.built = false;
        }
        AbstractMessageBuilder.mergeInto(this.instance, message);
    }

    /**
     * Parses bytes 0 to length into instance through a ReaderAdapter over extensionRegistry. A
     * zzadi from the schema is rethrown as is, an out-of-range index becomes zzadi.e(), and an
     * IOException goes to ThrowHelper.throwRuntime.
     */
    public final void mergeFromBytes(byte[] bytes, int length, ExtensionRegistry extensionRegistry) throws zzadi {
        if (this.built) {
            this.makeMutable();
            this.built = false;
        }
        try {
            Schema schema = SchemaRegistry.registry.schemaFor(this.instance.getClass());
            com.google.android.gms.internal.pal.g message = this.instance;
            ReaderAdapter readerAdapter = new ReaderAdapter(extensionRegistry);
            schema.parseFrom(message, bytes, 0, length, readerAdapter);
            return;
        }
        catch (zzadi e) {
            throw e;
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            throw zzadi.e();
        }
        catch (IOException iOException) {
            ThrowHelper.throwRuntime("Reading from byte array should not throw IOException.", iOException);
            return;
        }
    }

    @Override
    public final Object clone() {
        // Calling buildPartial here also freezes this builder's own instance, so the next merge on
        // this builder copies it first.
        AbstractMessageBuilder abstractMessageBuilder = (AbstractMessageBuilder) this.defaultInstance.l(5);
        abstractMessageBuilder.mergeFrom(this.buildPartial());
        return abstractMessageBuilder;
    }

    public final com.google.android.gms.internal.pal.g build() {
        com.google.android.gms.internal.pal.g message = this.buildPartial();
        // buildPartial skips this check, so it can return a message for which g() is false, where
        // build throws zzafh.
        if (message.g()) {
            return message;
        }
        throw new zzafh();
    }

    public final com.google.android.gms.internal.pal.g buildPartial() {
        // Repeat calls return the same instance without running makeImmutable again.
        if (this.built) {
            return this.instance;
        }
        com.google.android.gms.internal.pal.g message = this.instance;
        SchemaRegistry.registry.schemaFor(message.getClass()).makeImmutable(message);
        this.built = true;
        return this.instance;
    }

    public final void makeMutable() {
        com.google.android.gms.internal.pal.g copy = (com.google.android.gms.internal.pal.g) this.instance.l(4);
        AbstractMessageBuilder.mergeInto(copy, this.instance);
        this.instance = copy;
    }
}
