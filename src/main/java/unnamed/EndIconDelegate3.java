/*
 * Abstract base for end-icon behaviour on a TextInputLayout. It captures the layout, its context
 * and its end icon view at construction. Subclasses must supply setUp. By default every icon type
 * is accepted and icon changes are ignored.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconDelegate3 {

    public final Context context;

    public final TextInputLayout textInputLayout;

    public final CheckableImageButton endIconView;
    
    public EndIconDelegate3(com.google.android.material.textfield.TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.getEndIconView();
    }

    /**
     * Defaults to true for every icon type; subclasses override this to narrow it.
     */
    public boolean isIconTypeSupported(int iconType) {
        return true;
    }

    public void onEndIconChanged(boolean flag) {
    }

    public abstract void setUp();
}
