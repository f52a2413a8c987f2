/*
 * Declares the hooks a drag callback subclass supplies (clamping, capture, release and state
 * changes), with zero drag ranges and an empty capture hook as defaults. Alongside them are
 * independent static helpers: process-name lookup, parent-activity intent resolution from the
 * manifest, string interleaving, HTTP date parsing, Glide module loading, fatal-error rethrowing,
 * a hash mixing step, ASCII-to-bytes conversion, keyset loading and lenient message formatting.
 * State shared across calls lives in static fields: processName and cachedPid cache the process
 * lookup, and keysetHandle caches a loaded keyset. The keyset stays null until a load succeeds, so
 * a failed load is retried on the next call.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import com.bumptech.glide.module.GlideModule;
import com.google.android.gms.internal.pal.q1;
import com.google.android.gms.internal.pal.zzqc;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The library lambdas that R8 had merged into ViewDragCallback, split out when ViewDragCallback was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
abstract class ViewDragCallbackLibrary {
    public static final IntCache sizedCache;

    /**
     * Subclasses must supply the six abstract drag hooks; the three concrete methods further down
     * are defaults they may override.
     */
    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public abstract boolean tryCaptureView(View child, int pointerId);

    static {
        // Built once when the class loads and shared by every user of the class.
        sizedCache = new IntCache(0x7);
    }

    /**
     * A subclass that does not override this reports a vertical drag range of 0; the horizontal
     * default below does the same.
     */
    public int getViewVerticalDragRange() {
        return 0;
    }

    public int getViewHorizontalDragRange(View captuedChild) {
        return 0;
    }

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }
    /**
     * Null means the name is not yet known; a failed read leaves it null, so the next call tries
     * again. cachedPid uses 0 the same way.
     */
    public static String processName = null;
    public static int cachedPid = 0;

    public static String getProcessName() {
        if (processName == null) {
            // From API 28 the platform supplies the name directly; older versions read the first
            // line of /proc/<pid>/cmdline, e.g. pid 1234 reads /proc/1234/cmdline, trimmed of
            // surrounding whitespace.
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                BufferedReader inputStream = null;
                if (cachedPid == 0) {
                    cachedPid = android.os.Process.myPid();
                }
                // A pid of 0 or below is never read, so the method returns null.
                if (cachedPid > 0) {
                    try {
                        String path = "/proc/" + cachedPid + "/cmdline";
                        // Opening the file counts as a disk read, so allow it just for this call
                        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                        try {
                            inputStream = new BufferedReader(new FileReader(path));
                        } finally {
                            // The previous policy is restored right after the open, so only the
                            // open itself is exempt and later disk reads on this thread are
                            // checked again.
                            StrictMode.setThreadPolicy(policy);
                        }
                        String line = inputStream.readLine();
                        AppConfig.checkNotNull(line);
                        processName = line.trim();
                    } catch (IOException e) {
                        // the name stays unknown
                    } finally {
                        // This runs on every exit from the try, including when the open failed and
                        // the reader is still null.
                        Prefs.closeQuietly(inputStream);
                    }
                }
            }
        }

        return processName;
    }


    public static Intent getParentActivityIntent(ActivityHost activity) {
        // The activity's own answer wins; the manifest is consulted only when it returns null.
        Intent parentActivityIntent = activity.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        String parentActivityName;
        try {
            parentActivityName = getParentActivityName(activity, activity.getComponentName());
            if (parentActivityName == null) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing entry for the activity itself is a caller error, so it surfaces unchecked;
            // a missing entry for the parent is only logged below.
            throw new IllegalArgumentException(e);
        }
        ComponentName componentName = new ComponentName(activity, parentActivityName);
        try {
            String parentActivityName2 = getParentActivityName(activity, componentName);
            if (parentActivityName2 == null) {
                // If the parent has no parent of its own it is treated as the task root and gets a
                // main-launcher intent; otherwise it gets a plain explicit intent.
                return Intent.makeMainActivity(componentName);
            }
            return new Intent().setComponent(componentName);
        } catch (PackageManager.NameNotFoundException unused) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivityName + "' in manifest");
            return null;
        }
    }

    /**
     * Same resolution as above, but the parent is built in the given component's package, and
     * lookup failures propagate as NameNotFoundException.
     */
    public static Intent getParentActivityIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(context, componentName);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName parentComponentName = new ComponentName(componentName.getPackageName(), parentActivityName);
        if (getParentActivityName(context, parentComponentName) == null) {
            return Intent.makeMainActivity(parentComponentName);
        }
        return new Intent().setComponent(parentComponentName);
    }

    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
        // The manifest attribute is preferred; the android.support.PARENT_ACTIVITY meta-data is
        // the fallback.
        String string = activityInfo.parentActivityName;
        if (string != null) {
            return string;
        }
        BaseBundle bundle = activityInfo.metaData;
        if (bundle == null) {
            return null;
        }
        String string2 = bundle.getString("android.support.PARENT_ACTIVITY");
        if (string2 == null) {
            return null;
        }
        // A leading dot marks a name relative to the app's package, e.g. package app.demo with
        // .Settings gives app.demo.Settings.
        if (string2.charAt(0) != '.') {
            return string2;
        }
        return context.getPackageName() + string2;
    }

    public static String interleaveStrings(String first, String second) {
        // first must be as long as second or exactly one longer; otherwise the mismatch is logged
        // and null returned.
        if (first.length() - second.length() < 0 || first.length() - second.length() > 1) {
            ClientLog.error("Invalid input received");
            return null;
        }
        StringBuilder sb = new StringBuilder(first.length() + second.length());

        // Characters alternate starting with first, e.g. "ace" and "bd" give a, b, c, d, then e
        // alone because second has no index 2, so "abcde".
        for (int i = 0; i < first.length(); ++i) {
            sb.append(first.charAt(i));
            if (second.length() > i) {
                sb.append(second.charAt(i));
            }
        }

        return sb.toString();
    }

    public static long parseHttpDate(String dateStr) {
        try {
            // A new formatter is built per call because SimpleDateFormat holds mutable parse state
            // and is not meant to be shared across threads; the US locale keeps day and month
            // names in English.
            SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            return formatter.parse(dateStr).getTime();
        } catch (ParseException e) {
            // Every unparsable string yields 0; "0" and "-1" go through rl2.d, while anything else
            // is logged through Log.e with the exception.
            if (!"0".equals(dateStr) && !"-1".equals(dateStr)) {
                Log.e("Volley", rl2.a("Unable to parse dateStr: %s, falling back to 0", dateStr), e);
            } else {
                rl2.d("Unable to parse dateStr: %s, falling back to 0", dateStr);
            }
            return 0;
        }
    }

    /**
     * Returns normally only for a GlideModule. A missing class gives IllegalArgumentException, and
     * every reflective failure or other type gives RuntimeException.
     */
    public static void loadGlideModule(String className) {
        Class<?> clazz;

        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        // throwModuleInstantiationError always throws, so no catch below falls through to the type
        // check; the null start only satisfies the compiler.
        Object module = null;

        try {
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwModuleInstantiationError(clazz, e);
        } catch (IllegalAccessException e) {
            throwModuleInstantiationError(clazz, e);
        } catch (NoSuchMethodException e) {
            throwModuleInstantiationError(clazz, e);
        } catch (InvocationTargetException e) {
            throwModuleInstantiationError(clazz, e);
        }

        // instanceof is also false for null, so this check covers any path that left module unset.
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
    }

    /**
     * VirtualMachineError, ThreadDeath and LinkageError are rethrown unchanged; any other
     * throwable returns normally for the caller to handle.
     */
    public static void rethrowIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    public static void throwModuleInstantiationError(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }

    public static int murmurMixK1(int k1) {
        // Each multiply goes through long and is cast back to int, keeping the low 32 bits, the
        // same wrap plain int multiplication gives; the steps are multiply, rotate left by 15,
        // multiply.
        k1 = (int) ((long) k1 * -862048943);
        k1 = Integer.rotateLeft(k1, 15);
        return (int) ((long) k1 * 461845907);
    }

    public static final ByteString2 asciiToBytes(String ascii) {
        byte[] out = new byte[ascii.length()];

        for (int i = 0; i < ascii.length(); ++i) {
            char c = ascii.charAt(i);
            // Only 0x21 to 0x7e pass, so a space or any control or non-ASCII character throws zzqc
            // naming it; each accepted char becomes one byte.
            if (c < 0x21 || c > 0x7e) {
                throw new zzqc("Not a printable ASCII character: " + c);
            }
            out[i] = (byte) c;
        }

        return ByteString2.copyOf(out);
    }

    public static AesKeyType keysetHandle = null;

    public static void initKeysetHandle(TaskContext context) {
        try {
            // Loading runs only while no handle is cached, so once one call succeeds, later calls
            // do nothing.
            if (keysetHandle == null) {
                FlagValue flags = Flags.keysetFlag;
                String encoded = (String) ComponentHolder.INSTANCE.flagStore.get(flags);
                String serialized = null;
                // A non-empty flag value wins; only an empty or absent one falls back to a method
                // looked up through the context.
                if (encoded != null && encoded.length() != 0) {
                    serialized = encoded;
                } else {
                    if (context != null) {
                        Method m = context.findMethod("hwvIMOeohSBrCWT4pVkQok22g/l0cZbbqOTmNbjObWwcwhLlaFMNibQmd2cIB1Vb", "24f7+wNdQe8HQwz0gPH2QIzxUp8iQNA20yBU7Dg74Sc=");
                        if (m != null) {
                            // The method is invoked as a static with no arguments; a null result
                            // makes the call return with nothing loaded.
                            serialized = (String) m.invoke(null, null);
                        }
                    }
                    if (serialized == null) {
                        return;
                    }
                }

                byte[] binaryKeyset;
                try {
                    binaryKeyset = Prefs.decode(serialized, true);
                } catch (IllegalArgumentException e2) {
                    // Text that does not decode ends the call silently and leaves the handle
                    // unset.
                    return;
                }

                try {
                    lf2 parsedKeyset = KeysetParser.parse(binaryKeyset);
                    Iterator iterator = ((Iterable) yd3.a.n()).iterator();
                    while (iterator.hasNext()) {
                        q1 it = (q1) iterator.next();
                        // Each registry entry must have non-empty o(), n() and m(), and m() must
                        // be one of the eight listed names; an empty field throws
                        // GeneralSecurityException, which is caught below.
                        if (it.o().isEmpty()) {
                            throw new GeneralSecurityException("Missing type_url.");
                        }
                        if (it.n().isEmpty()) {
                            throw new GeneralSecurityException("Missing primitive_name.");
                        }
                        if (it.m().isEmpty()) {
                            throw new GeneralSecurityException("Missing catalogue_name.");
                        }
                        if (!it.m().equals("TinkAead") && !it.m().equals("TinkMac") && !it.m().equals("TinkHybridDecrypt") && !it.m().equals("TinkHybridEncrypt") && !it.m().equals("TinkPublicKeySign") && !it.m().equals("TinkPublicKeyVerify") && !it.m().equals("TinkStreamingAead") && !it.m().equals("TinkDeterministicAead")) {
                            KeyManagerRegistrar.rejectCatalogue(it.m());
                            throw null;
                        }
                    }
                    KeyManagerRegistrar.register(new ProviderFactory());
                    // The handle is stored only after every entry passed and registration
                    // finished.
                    keysetHandle = (AesKeyType) parsedKeyset.i();
                } catch (GeneralSecurityException e2) {
                    // the keyset handle stays unset
                }
            }
        } catch (Throwable t) {
            // Anything not caught above, such as a failure from the reflective invoke, is rethrown
            // unchanged through sneakyThrow without being declared.
            throw sneakyThrow(t);
        }
    }

    public static final byte[] versionTagBytes1 = new byte[]{48, 49, 53, 0};
    public static final byte[] versionTagBytes2 = new byte[]{48, 49, 48, 0};
    public static final byte[] versionTagBytes3 = new byte[]{48, 48, 57, 0};
    public static final byte[] versionTagBytes4 = new byte[]{48, 48, 53, 0};
    public static final byte[] versionTagBytes5 = new byte[]{48, 48, 49, 0};
    public static final byte[] versionTagBytes6 = new byte[]{48, 48, 49, 0};
    public static final byte[] versionTagBytes7 = new byte[]{48, 48, 50, 0};
    public static final ProxyCallback adShieldInstrumentationFlag;

    static {
        adShieldInstrumentationFlag = new ProxyCallback(11, "gads:adshield:enable_adshield_instrumentation", false);
    }

    public static String formatMessage(String template, Object... args) {
        int i;
        // Each argument is replaced in place by its string form, which also overwrites the array a
        // caller passed directly; a failing toString is logged and turned into a marker naming the
        // class, identity hash and exception type.
        for (i = 0; i < args.length; ++i) {
            Object obj = args[i];
            String newObj;

            if (obj == null) {
                newObj = "null";
            } else {
                try {
                    newObj = obj.toString();
                } catch (Exception e) {
                    String objectToString = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectToString), e);
                    newObj = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = newObj;
        }

        // The 16 chars per argument are only a size estimate; the builder still grows if it needs
        // to.
        StringBuilder builder = new StringBuilder((template.length() + (16 * args.length)));

        int argIndex = 0;
        int templateStart = 0;
        while (argIndex < args.length) {
            // Placeholders are filled in order, e.g. "a %s b %s" with the single argument 1 gives
            // "a 1 b %s", because the loop stops when the arguments run out.
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }

            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex++]);

            // Skipping two characters moves past the "%s" just filled, so the next search starts
            // after it.
            templateStart = placeholderStart + 2;
        }

        builder.append(template, templateStart, template.length());

        // Arguments left over once the placeholders run out are appended in brackets, e.g. "x %s"
        // with 1, 2, 3 gives "x 1 [2, 3]".
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex++]);

            while (argIndex < args.length) {
                builder.append(", ");
                builder.append(args[argIndex++]);
            }

            builder.append(']');
        }

        return builder.toString();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time and a checked
        // exception passes through; the RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
