/*
 * Attach-state callback whose behavior is chosen by kind, with target holding a different object
 * for each kind: a CascadingPopup for 0, a View for 1 and a StandardPopup for any other value.
 * Kind 1 acts once on attach, and the popup kinds act once on detach. Each kind unregisters itself
 * when it acts.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    
    public final int kind;
    public final Object target;
    
    public AttachStateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    private void attachView(View view) {
    
    }
    
    private void bindView(View view) {
    
    }
    
    private void releaseView(View view) {
    
    }
    
    @Override
    public final void onViewAttachedToWindow(final View view) {
        switch (kind) {
            
            case 0:
    
                break;
            case 1:
                // The listener takes itself off target, not off the view passed in, which makes
                // this step one-shot before insets are requested for target.
                final View targetView = (View) target;
                targetView.removeOnAttachStateChangeListener(this);
                WeakHashMap fields = ViewRegistry.entries;
                ViewInsetsHelper.requestInsets(targetView);
    
                break;
        }
    }
    
    @Override
    public final void onViewDetachedFromWindow(final View view) {
        switch (kind) {
            
            case 0:
    
                final CascadingPopup owner = (CascadingPopup) target;
                final ViewTreeObserver viewTreeObserver = owner.treeObserver;
                // If no observer is stored, the layout-listener removal is skipped, but the
                // listener still unregisters itself.
                if (viewTreeObserver != null) {
                    // Calling methods on a dead ViewTreeObserver throws IllegalStateException, so
                    // a dead one is replaced with the view's current observer before the popup's
                    // layout listener is removed.
                    if (!viewTreeObserver.isAlive()) {
                        owner.treeObserver = view.getViewTreeObserver();
                    }
                    owner.treeObserver.removeGlobalOnLayoutListener(owner.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
    
                break;
            case 1:
                break;
            // Every kind other than 0 and 1 lands here and does the same cleanup as case 0, for a
            // StandardPopup.
            default:

                final StandardPopup owner1 = (StandardPopup) target;
                final ViewTreeObserver viewTreeObserver1 = owner1.treeObserver;
                if (viewTreeObserver1 != null) {
                    if (!viewTreeObserver1.isAlive()) {
                        owner1.treeObserver = view.getViewTreeObserver();
                    }
                    owner1.treeObserver.removeGlobalOnLayoutListener(owner1.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                
                break;
        }
    }
}
