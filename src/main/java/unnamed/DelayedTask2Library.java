package unnamed;

/**
 * The library lambdas that R8 had merged into DelayedTask2 (1: Material's typeface set, 2: BottomSheetBehavior's settle, 3/4: AndroidX's ActivityResultRegistry delivery and send failure), split out when DelayedTask2 was cut down to the app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class DelayedTask2Library {
            case 1:
                TypefaceHelper.setTypeface((TextView) target, (Typeface) arg, index);
                return;
            case 2:
                ((BottomSheetBehavior) arg).A((View) target, index);
                return;
            case 3:
                androidx.activity.result.a launcher = (ResultLauncher) arg;
                int key = index;
                Object delegate = ((MultiListener) target).delegate;
                // The int request code is mapped to a string key. An unknown code does nothing.
                String stringKey = (String) launcher.a.get(key);
                if (stringKey != null) {
                    LauncherEntry entry = (LauncherEntry) launcher.e.get(stringKey);
                    if (entry != null) {
                        ResultCallback5 callback = entry.callback;
                        if (callback != null) {
                            // The callback runs only if the key was still in d. Removing it means
                            // a repeat delivery for the same key is dropped.
                            if (launcher.d.remove(stringKey)) {
                                callback.onResult(delegate);
                            }
                            return;
                        }
                    }
                    // With no callback registered, the result is stored in f under the key and the
                    // key is removed from g.
                    launcher.g.remove(stringKey);
                    launcher.f.put(stringKey, delegate);
                }
                return;
            // Reports the send failure under request code index with result code 0, carrying the
            // exception in the extra.
            case 4:
                ((ResultLauncher) arg).a(
                        index,
                        0,
                        new Intent().setAction(
                                "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                                .putExtra(
                                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                        (IntentSender.SendIntentException) target)
                );
                return;
}
