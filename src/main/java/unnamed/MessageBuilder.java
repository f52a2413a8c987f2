/*
 * Builder for RequestConfig messages that edits a working instance and freezes it on build. The
 * default instance must be immutable, and the builder starts from a new instance obtained from it.
 * buildPartial freezes the current instance in place and returns it. copyOnWrite swaps a frozen
 * instance for a new one merged from it, so mutations after a build or clone need copyOnWrite
 * first.
 */
package unnamed;

import com.google.android.gms.internal.atv_ads_framework.zzfo;

public abstract class MessageBuilder implements Cloneable
{
    public final RequestConfig defaultInstance;
    public RequestConfig instance;
    
    public MessageBuilder(final RequestConfig defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A mutable default instance is rejected through Checks.fail.
        if (!defaultInstance.isMutable()) {
            this.instance = (RequestConfig)defaultInstance.dynamicMethod(4);
            return;
        }
        Checks.fail("Default instance must be immutable.");
        throw null;
    }
    
    public final RequestConfig build() {
        final RequestConfig requestConfig = this.buildPartial();
        // A byte of 1 returns the message at once, 0 throws, and any other value falls back to a
        // schema check of the required fields.
        final byte initialized = (Byte)requestConfig.dynamicMethod(1);
        if (initialized != 1) {
            if (initialized != 0) {
                final boolean isInitialized = SchemaRegistry.INSTANCE.schemaFor(requestConfig.getClass()).isInitialized(requestConfig);
                requestConfig.dynamicMethod(2);
                if (isInitialized) {
                    return requestConfig;
                }
            }
            throw new zzfo("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
        }
        return requestConfig;
    }
    
    public final RequestConfig buildPartial() {
        // An instance that is already immutable is returned as is, so repeated calls return the
        // same object.
        if (!this.instance.isMutable()) {
            return this.instance;
        }
        final RequestConfig instance = this.instance;
        // The schema freezes the field contents before the message itself is marked immutable, and
        // the builder keeps this now-frozen object as its instance.
        SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
        instance.makeImmutable();
        return this.instance;
    }
    
    public final void copyOnWrite() {
        // Only a frozen instance is replaced: its contents are merged into a new instance from the
        // default, leaving the frozen one untouched for anyone holding it.
        if (!this.instance.isMutable()) {
            final RequestConfig requestConfig = (RequestConfig)this.defaultInstance.dynamicMethod(4);
            final RequestConfig instance = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(requestConfig.getClass()).mergeFrom(requestConfig, instance);
            this.instance = requestConfig;
        }
    }
    
    @Override
    public final Object clone() {
        // The clone gets a builder from the default and shares this builder's frozen instance, so
        // whichever builder writes next copies it first.
        final MessageBuilder messageBuilder = (MessageBuilder)this.defaultInstance.dynamicMethod(5);
        messageBuilder.instance = this.buildPartial();
        return messageBuilder;
    }
}
