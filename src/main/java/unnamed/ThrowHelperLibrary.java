package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzaef;
import com.google.ads.interactivemedia.v3.internal.zzaeg;
import com.google.ads.interactivemedia.v3.internal.zzwe;

/**
 * The library parts that R8 had merged into ThrowHelper (the IMA SDK's protobuf errors, the interface methods of the Guava/media3/Glide lambdas: apply, clear, createModules, onError, accept, and the interfaces they implement), split out when ThrowHelper was cut down to the app's throw helpers and kind 23 (the popup's dismiss action). Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class ThrowHelperLibrary {
    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return (Element) obj;
            case 16:
                return ImmutableList.t(((ElementSource) obj).items);
            default:
                return ((ValueBox) obj).value;
        }
    }

    @Override
    public void clear() {
    }

    @Override
    public Module[] createModules() {
        switch (this.type) {
            case 1:
                ParserFactory parserFactory = ParserFactories.DEFAULT;
                return new Module[]{new ParsingModule(parserFactory, 16)};
            case 5:
                return new Module[]{new SimpleModule()};
            case 9:
                return new Module[]{new BasicModule()};
            case 19:
                TimeOffset timeOffset = new TimeOffset(0L);
                ImmutableList list = ImmutableList.of();
                FormatConfig formatConfig = new FormatConfig(0, list, 3);
                ParserFactory factory = ParserFactories.DEFAULT;
                return new Module[]{new StreamModule(1, 1, factory, timeOffset, formatConfig)};
            default:
                return new Module[]{new FallbackModule()};
        }
    }

    @Override
    public void onError(Exception exc) {
    }

    @Override
    public void accept(Object obj) {
        ((ResourceHolder) obj).resource.release();
    }
    public static void throwWireError(String str, int i, Object obj, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(obj);
        sb.append(obj2);
        throw new zzwe(sb.toString());
    }
    public static void throwParseError(String str) {
        try {
            throw new zzaeg(str);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
    public static void throwInvalidWireType() {
        // Checked exceptions pass through sneakyThrow so callers need not declare them; its return
        // value is never reached.
        try {
            throw new zzaef("Protocol message tag had invalid wire type.");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
public final class ThrowHelper implements Mapper, ModuleSource, Consumer, ErrorCallback, Action {
}
