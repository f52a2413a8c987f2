/*
 * Moves focus to one of three buttons when a dialog appears, or to the scroll view when all three
 * are GONE. The second button wins whenever it is VISIBLE; otherwise the third, and then the
 * first. Each branch compares only against GONE and VISIBLE, so a button that is INVISIBLE matches
 * no branch and nothing requests focus.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

public final class ButtonFocusOnShowListener implements DialogInterface.OnShowListener {
    public final ScrollView scrollView;
    public final Button firstButton, secondButton, thirdButton;
    
    /**
     * The buttons and scroll view are held from construction on and read again on every show, so
     * visibility changes made before show() take effect.
     */
    public ButtonFocusOnShowListener(Button firstButton, Button secondButton, Button thirdButton, ScrollView scrollView) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.scrollView = scrollView;
    }
    
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        
        // The eight branches cover every GONE/VISIBLE combination. For example, first VISIBLE,
        // second GONE and third VISIBLE gives the third button.
        if(firstButton.getVisibility() == View.GONE && secondButton.getVisibility()==View.GONE && thirdButton.getVisibility()==View.GONE) {
            scrollView.requestFocus();
        }else if(firstButton.getVisibility() == View.GONE && secondButton.getVisibility()==View.GONE && thirdButton.getVisibility()==View.VISIBLE) {
            thirdButton.requestFocus();
        }else if(firstButton.getVisibility() == View.GONE && secondButton.getVisibility()==View.VISIBLE && thirdButton.getVisibility()==View.GONE) {
            secondButton.requestFocus();
        }else if(firstButton.getVisibility() == View.GONE && secondButton.getVisibility()==View.VISIBLE && thirdButton.getVisibility()==View.VISIBLE) {
            secondButton.requestFocus();
        }else if(firstButton.getVisibility() == View.VISIBLE && secondButton.getVisibility()==View.GONE && thirdButton.getVisibility()==View.GONE) {
            firstButton.requestFocus();
        }else if(firstButton.getVisibility() == View.VISIBLE && secondButton.getVisibility()==View.GONE && thirdButton.getVisibility()==View.VISIBLE) {
            thirdButton.requestFocus();
        }else if(firstButton.getVisibility() == View.VISIBLE && secondButton.getVisibility()==View.VISIBLE && thirdButton.getVisibility()==View.GONE) {
            secondButton.requestFocus();
        }else if(firstButton.getVisibility() == View.VISIBLE && secondButton.getVisibility()==View.VISIBLE && thirdButton.getVisibility()==View.VISIBLE) {
            secondButton.requestFocus();
        }
    }

}
