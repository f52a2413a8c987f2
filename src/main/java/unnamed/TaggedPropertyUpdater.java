/*
 * Base for storing a view property as a view tag, with a path chosen by SDK level. At or above
 * minSdkVersion the write goes straight to setTagValue. Below it, the tag under tagKey is read,
 * kept only if it is an instance of the Class in holder, and checked with isSameValue. The method
 * then installs an accessibility delegate, writes the tag and invalidates with changeFlag. The
 * same fields are read differently by readShortField, which treats holder as a ByteBuffer and
 * minSdkVersion as a base offset.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

public abstract class TaggedPropertyUpdater {
    
    public int minSdkVersion;
    public Object holder;
    public int tagKey;
    public int changeFlag;
    
    /**
     * The default constructor creates the shared ProviderDispatcher the first time it runs. The
     * int constructor skips this.
     */
    public TaggedPropertyUpdater() {
        if (ProviderDispatcher.instance == null) {
            ProviderDispatcher.instance = new ProviderDispatcher(1);
        }
    }
    
    public int readShortField(int byteOffset) {
        // Reads a short at minSdkVersion + byteOffset when byteOffset is below changeFlag,
        // otherwise 0. For example, base 4 and offset 2 read position 6.
        return byteOffset < this.changeFlag ? ((ByteBuffer)this.holder).getShort(this.minSdkVersion + byteOffset) : 0;
    }
    
    public void updateTaggedProperty(View targetView, Object newValue) {
        if (Build.VERSION.SDK_INT >= this.minSdkVersion) {
            this.setTagValue(targetView, newValue);
            return;
        }
        Object currentTagValue = null;
        if (Build.VERSION.SDK_INT >= this.minSdkVersion) {
            currentTagValue = this.getTagValue(targetView);
        } else {
            Object storedValue = targetView.getTag(this.tagKey);
            if (((Class)this.holder).isInstance(storedValue)) {
                currentTagValue = storedValue;
            }
        }
        // Processing continues only when isSameValue returns true for the stored value and the new
        // one.
        if (!this.isSameValue(currentTagValue, newValue)) {
            return;
        }
        // An existing adapter's compat is reused, any other delegate is wrapped, and a view with
        // none gets a new default compat.
        View.AccessibilityDelegate originalDelegate = ViewAccessibilityHelper.getAccessibilityDelegate(targetView);
        AccessibilityDelegateCompat2 delegateWrapper = null;
        if(originalDelegate != null) {
            if(originalDelegate instanceof AccessibilityDelegateAdapter) {
                delegateWrapper = ((AccessibilityDelegateAdapter)originalDelegate).compat;
            }else {
                delegateWrapper = new AccessibilityDelegateCompat2(originalDelegate);
            }
        }
            
        AccessibilityDelegateCompat2 delegate = delegateWrapper;
        ViewAccessibilityHelper.setAccessibilityDelegate(targetView, ((AccessibilityDelegateCompat2)(delegate == null ? new AccessibilityDelegateCompat2() : delegate)));
        // The tag is written after the delegate is in place, and the view is then invalidated with
        // changeFlag.
        targetView.setTag(this.tagKey, newValue);
        ViewAccessibilityHelper.invalidateChangeFlags(targetView, this.changeFlag);
    }
    
    public abstract Object getTagValue(View targetView);
    public abstract void setTagValue(View targetView, Object newValue);
    public abstract boolean isSameValue(Object oldValue, Object newValue);

    public TaggedPropertyUpdater(int i) {}
}
