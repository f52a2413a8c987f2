package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The library lambdas that R8 had merged into DelegatingTextWatcher, split out when it was cut down to the
 * app's search box watcher (mode 1): afterTextChanged's mode 0 (a TextInputHelper's hint) and its default
 * (TextInputLayout's own updates, on the library's obfuscated members). Nothing in the app
 * constructs them: not built, kept as they stood (fragments).
 */
final class DelegatingTextWatcherLibrary {
            case 0: {
                TextInputHelper helper = (TextInputHelper) this.target;
                TextInputLayout layout = helper.layout;
                // The hint is managed only while no suffix text is set. It shows when the field
                // has focus and text.
                if (layout.getSuffixText() == null) {
                    helper.setHintVisible(layout.hasFocus() && editable.length() > 0 ? true : false);
                }
                break;
            }
            default: {
                TextInputLayout layout = (TextInputLayout) this.target;
                layout.s(!layout.S0, false);
                if (layout.q) {
                    layout.n(editable.length());
                }
                if (layout.x) {
                    layout.t(editable.length());
                }
                break;
            }
}
