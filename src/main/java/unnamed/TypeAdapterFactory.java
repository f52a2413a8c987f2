/*
 * Puts many small callbacks behind one class whose behaviour per instance is picked by the kind
 * number. Kind steers three methods: readJson parses a custom attribute (2) or a binary image
 * record (3) from JSON and hands other kinds to a default parser, getVersionString returns the min
 * SDK version (9) or an installer name, and get reads a flag value chosen by kind. The remaining
 * interface methods ignore kind, and rateForType is a static table lookup that needs no instance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.webkit.WebView;

import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class TypeAdapterFactory implements ComponentDescriptor, Initializer, Loggable, WebViewBoundaryFactory, Serializer, CursorSource, ExtensionKey, Observer {
   /**
    * One shared instance per kind; the named ones mark the kinds that readJson and
    * getVersionString treat specially.
    */
   public static final TypeAdapterFactory KIND_1 = new TypeAdapterFactory(1);
   public static final TypeAdapterFactory CUSTOM_ATTRIBUTE_PARSER = new TypeAdapterFactory(2);
   public static final TypeAdapterFactory BINARY_IMAGE_PARSER = new TypeAdapterFactory(3);
   public static final TypeAdapterFactory KIND_4 = new TypeAdapterFactory(4);
   public static final TypeAdapterFactory KIND_5 = new TypeAdapterFactory(5);
   public static final TypeAdapterFactory KIND_6 = new TypeAdapterFactory(6);
   public static final TypeAdapterFactory KIND_7 = new TypeAdapterFactory(7);
   public static final TypeAdapterFactory KIND_8 = new TypeAdapterFactory(8);
   public static final TypeAdapterFactory MIN_SDK_VERSION_EXTRACTOR = new TypeAdapterFactory(9);
   public static final TypeAdapterFactory KIND_10 = new TypeAdapterFactory(10);
   /**
    * Empty array that getSupportedFeatures2 returns, so every call hands out this same instance.
    */
   public static final String[] NO_FEATURES = new String[0];
   public static final TypeAdapterFactory KIND_12 = new TypeAdapterFactory(12);
   public static final TypeAdapterFactory KIND_13 = new TypeAdapterFactory(13);
   public static final TypeAdapterFactory KIND_14 = new TypeAdapterFactory(14);
   public static final TypeAdapterFactory KIND_15 = new TypeAdapterFactory(15);
   public static final TypeAdapterFactory KIND_16 = new TypeAdapterFactory(16);
   public static final TypeAdapterFactory KIND_17 = new TypeAdapterFactory(17);
   public static final TypeAdapterFactory KIND_18 = new TypeAdapterFactory(18);
   public static final TypeAdapterFactory KIND_19 = new TypeAdapterFactory(19);
   public static final TypeAdapterFactory KIND_20 = new TypeAdapterFactory(20);
   public static final TypeAdapterFactory KIND_21 = new TypeAdapterFactory(21);
   public static final TypeAdapterFactory KIND_22 = new TypeAdapterFactory(22);
   public static final TypeAdapterFactory KIND_23 = new TypeAdapterFactory(23);
   public static final TypeAdapterFactory KIND_24 = new TypeAdapterFactory(24);
   public static final TypeAdapterFactory KIND_25 = new TypeAdapterFactory(25);
   public static final TypeAdapterFactory KIND_26 = new TypeAdapterFactory(26);
   public static final TypeAdapterFactory KIND_27 = new TypeAdapterFactory(27);
   public static final TypeAdapterFactory KIND_28 = new TypeAdapterFactory(28);
   public static final TypeAdapterFactory KIND_29 = new TypeAdapterFactory(29);
   /**
    * Selects the branch taken in readJson, getVersionString and get; no other method reads it.
    */
   public final int kind;

   public TypeAdapterFactory(int kind) {
      this.kind = kind;
   }

   /**
    * Maps a type code to a fixed int: 20 gives 63750 and 30 gives 2250000, and codes 5 to 12 and
    * 14 to 18 each have their own value, with 6 and 18 sharing 768000 and 8 sharing 2250000 with
    * 30. Any other code, such as 13, is reported through Diagnostics.reportUnknown and gives 0.
    */
   public static int rateForType(int type) {
      if (type != 20) {
         if (type != 30) {
            switch(type) {
            case 5:
               return 80000;
            case 6:
               return 768000;
            case 7:
               return 192000;
            case 8:
               return 2250000;
            case 9:
               return 40000;
            case 10:
               return 100000;
            case 11:
               return 16000;
            case 12:
               return 7000;
            default:
               switch(type) {
               case 14:
                  return 3062500;
               case 15:
                  return 8000;
               case 16:
                  return 256000;
               case 17:
                  return 336000;
               case 18:
                  return 768000;
               default:
                  Diagnostics.reportUnknown();
                  return 0;
               }
            }
         } else {
            return 2250000;
         }
      } else {
         return 63750;
      }
   }

   @Override
   public Object readJson(JsonReader reader) throws IOException {
      int kind = this.kind;
      // Collects the names of absent required fields, each with a leading space, to append to the
      // error message.
      String missing = "";
      Object result = null;
      switch (kind) {
      case 2: {
         ReportEncoder encoder = JsonTransform.encoder;
         reader.beginObject();
         String key = null;
         String value = null;
         // Fields may come in any order; unknown names are skipped, and a repeated key or value
         // keeps the last one read.
         while (reader.hasNext()) {
            String name = reader.nextName();
            if (!name.equals("key")) {
               if (!name.equals("value")) {
                  reader.skipValue();
                  continue;
               }
               value = reader.nextString();
               if (value != null) {
                  continue;
               }
               Checks.failNull("Null value");
            } else {
               key = reader.nextString();
               if (key != null) {
                  continue;
               }
               Checks.failNull("Null key");
            }
            // Reached only after a Checks.failNull call, and returns null without reading to the
            // end of the object.
            return result;
         }
         reader.endObject();
         if (key == null) {
            missing = " key";
         }
         // With both absent, missing becomes " key value" and the report reads "Missing required
         // properties: key value".
         if (value == null) {
            missing = missing.concat(" value");
         }
         // Missing fields give a report and a null result rather than an exception.
         if (missing.isEmpty()) {
            result = new CustomAttribute(key, value);
         } else {
            Diagnostics.reportError("Missing required properties:".concat(missing));
         }
         return result;
      }
      case 3: {
         ReportEncoder encoder = JsonTransform.encoder;
         reader.beginObject();
         Long baseAddress = null;
         Long size = null;
         String name = null;
         String uuid = null;
         // uuid is optional, while baseAddress, size and name must all be present.
         while (reader.hasNext()) {
            String field = reader.nextName();
            switch (field) {
            case "name":
               name = reader.nextString();
               if (name != null) {
                  continue;
               }
               Checks.failNull("Null name");
               break;
            case "size":
               // size and baseAddress are boxed Longs so that null can mark them as absent.
               size = reader.nextLong();
               continue;
            case "uuid": {
               // The uuid arrives base64 encoded.
               byte[] bytes = Base64.decode(reader.nextString(), 2);
               // The decoded bytes become text through TextEncoding.charset.
               uuid = new String(bytes, TextEncoding.charset);
               continue;
            }
            case "baseAddress":
               baseAddress = reader.nextLong();
               continue;
            default:
               reader.skipValue();
               continue;
            }
            return result;
         }
         reader.endObject();
         // Example: an object holding only name gives "Missing required properties: baseAddress
         // size".
         if (baseAddress == null) {
            missing = " baseAddress";
         }
         if (size == null) {
            missing = missing.concat(" size");
         }
         if (name == null) {
            missing = missing.concat(" name");
         }
         if (missing.isEmpty()) {
            result = new BinaryImage(baseAddress, size, name, uuid);
         } else {
            Diagnostics.reportError("Missing required properties:".concat(missing));
         }
         return result;
      }
      default:
         // Kinds other than 2 and 3 pass the reader unchanged to JsonTransform.parseDefault.
         return JsonTransform.parseDefault(reader);
      }
   }

   /**
    * Kind 9 returns the app's minSdkVersion as text; every other kind returns the installer
    * package name passed through FirebaseCommonRegistrar.a. Both fall back to an empty string when
    * the value is null.
    */
   @Override
   public String getVersionString(Context context) {
      int kind = this.kind;
      String fallback = "";
      switch (kind) {
      case 9: {
         ApplicationInfo applicationInfo = context.getApplicationInfo();
         return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : fallback;
      }
      default: {
         String installerPackageName = context.getPackageManager()
               .getInstallerPackageName(context.getPackageName());
         return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : fallback;
      }
      }
   }

   /**
    * Levels 4 and above (Log.INFO, WARN, ERROR, ASSERT) always pass; lower levels pass only if
    * Log.isLoggable enables them for the FirebaseCrashlytics tag.
    */
   public boolean isLoggable(int level) {
      return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
   }

   /**
    * Always throws UnsupportedOperationException and never returns.
    */
   @Override
   public WebViewProviderBoundaryInterface createWebView(WebView webView) {
      throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
   }

   /**
    * Uses level 3 (Log.DEBUG), so the message and exception reach the log only when the tag allows
    * debug output.
    */
   public void logDebug(String message, Exception exception) {
      if (this.isLoggable(3)) {
         Log.d("FirebaseCrashlytics", message, exception);
      }

   }

   /**
    * Builds a ComponentProvider from the container's ComponentInterface set and one shared
    * MultiTypeHandler2.
    */
   @Override
   public Object createComponent(ComponentContainer container) {
      Set set = container.getSet(ComponentInterface.class);
      MultiTypeHandler2 handler = MultiTypeHandler2.instance;
      // Double-checked creation: the second read under the class lock stops racing threads from
      // installing two handlers, so later calls reuse the one stored in instance.
      if (handler == null) {
         synchronized (MultiTypeHandler2.class) {
            handler = MultiTypeHandler2.instance;
            if (handler == null) {
               handler = new MultiTypeHandler2(0);
               MultiTypeHandler2.instance = handler;
            }
         }
      }
      return new ComponentProvider(set, handler);
   }

   @Override
   public String[] getSupportedFeatures2() {
      return NO_FEATURES;
   }

   /**
    * These lifecycle and event hooks do nothing for any kind.
    */
   public void onPrepare() {
   }

   public void onRelease() {
   }

   public void onEvent(Event event) {
   }

   @Override
   public ItemViewFactory getTransformer(BackendRequest request) {
      // Every request gets the same identity transformer.
      return Transformers.identity;
   }

   /**
    * Kinds 20 and 21 narrow the stored Long to int, kind 23 returns a String, and the rest return
    * the Long as is; a kind without its own case, such as 22 or 29, reads FlagValues.defaultFlag.
    */
   @Override
   public Object get() {
      // Each branch touches the flag registry and the measurement flag source before reading.
      switch (this.kind) {
      case 19: {
         List registered = FlagRegistry.all;
         com.google.android.gms.internal.measurement.m0.i.zza();
         Long value = (Long) FlagValues.flagForKind19.get();
         return value;
      }
      case 20: {
         List registered = FlagRegistry.all;
         com.google.android.gms.internal.measurement.m0.i.zza();
         // The (int) cast keeps only the low 32 bits, so a flag value of 4294967297 would come
         // back as 1.
         return (int) ((Long) FlagValues.flagForKind20.get()).longValue();
      }
      case 21: {
         List registered = FlagRegistry.all;
         com.google.android.gms.internal.measurement.m0.i.zza();
         return (int) ((Long) FlagValues.flagForKind21.get()).longValue();
      }
      case 23: {
         List registered = FlagRegistry.all;
         com.google.android.gms.internal.measurement.m0.i.zza();
         return (String) FlagValues.flagForKind23.get();
      }
      case 24: {
         List registered = FlagRegistry.all;
         com.google.android.gms.internal.measurement.m0.i.zza();
         Long value = (Long) FlagValues.flagForKind24.get();
         return value;
      }
      case 25: {
         List registered = FlagRegistry.all;
         com.google.android.gms.internal.measurement.m0.i.zza();
         Long value = (Long) FlagValues.flagForKind25.get();
         return value;
      }
      case 26: {
         List registered = FlagRegistry.all;
         com.google.android.gms.internal.measurement.m0.i.zza();
         Long value = (Long) FlagValues.flagForKind26.get();
         return value;
      }
      case 27: {
         List registered = FlagRegistry.all;
         com.google.android.gms.internal.measurement.m0.i.zza();
         Long value = (Long) FlagValues.flagForKind27.get();
         return value;
      }
      case 28: {
         List registered = FlagRegistry.all;
         com.google.android.gms.internal.measurement.m0.i.zza();
         Long value = (Long) FlagValues.flagForKind28.get();
         return value;
      }
      default: {
         List registered = FlagRegistry.all;
         com.google.android.gms.internal.measurement.m0.i.zza();
         Long value = (Long) FlagValues.defaultFlag.get();
         return value;
      }
      }
   }
}
