/*
 * Reads, writes and compares one of four accessibility properties of a View, chosen by tmp. Value
 * 0 selects screen-reader focusable, 1 the accessibility pane title, 2 the state description, and
 * any other value accessibility heading. Get and set go through Api28ViewHelper, or through
 * Api30ViewHelper for the state description.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAdapter extends TaggedPropertyUpdater {

    public final int tmp;

    /**
     * Passes 0 to the superclass, then fills its inherited key, superclass, version and interfaces
     * fields from the arguments; kind becomes tmp.
     */
    public ViewPropertyAdapter(int key, Class type, int version, int interfaces, int kind) {
        super(0);
        this.tmp = kind;
        this.key = key;
        this.superclass = type;
        this.version = version;
        this.interfaces = interfaces;
    }

    @Override
    public final Object getTagValue(View view) {
        switch (this.tmp) {
            case 0:
                return Api28ViewHelper.isScreenReaderFocusable(view);
            case 1:
                return Api28ViewHelper.getAccessibilityPaneTitle(view);
            case 2:
                return Api30ViewHelper.getStateDescription(view);
            default:
                return Api28ViewHelper.isAccessibilityHeading(view);
        }
    }

    @Override
    public final void setTagValue(View view, Object obj) {
        // The Boolean properties need a Boolean value and the text properties a CharSequence, or
        // the cast throws.
        switch (this.tmp) {
            case 0:
                Api28ViewHelper.setScreenReaderFocusable(view, (Boolean) obj);
                return;
            case 1:
                Api28ViewHelper.setAccessibilityPaneTitle(view, (CharSequence) obj);
                return;
            case 2:
                Api30ViewHelper.setStateDescription(view, (CharSequence) obj);
                return;
            default:
                Api28ViewHelper.setAccessibilityHeading(view, (Boolean) obj);
                return;
        }
    }

    @Override
    public final boolean isSameValue(Object obj, Object obj2) {
        switch (this.tmp) {
            case 0:
                if (((Boolean) obj) == null || !((Boolean) obj).booleanValue()) {
                    return (((Boolean) obj2) == null || !((Boolean) obj2).booleanValue()) ^ true;
                }
                return !((((Boolean) obj2) == null || !((Boolean) obj2).booleanValue()) ^ true);
            case 1:
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            case 2:
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            default:
                if (((Boolean) obj) == null || !((Boolean) obj).booleanValue()) {
                    return (((Boolean) obj2) == null || !((Boolean) obj2).booleanValue()) ^ true;
                }
                return !((((Boolean) obj2) == null || !((Boolean) obj2).booleanValue()) ^ true);
        }
    }

}
