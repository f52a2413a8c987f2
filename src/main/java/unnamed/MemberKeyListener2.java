/*
 * A D-pad key listener for two parts of the member settings screen. It moves focus between the
 * activity's left menu, header and the panel's two lists. type picks the key map. Repeated key
 * events are consumed, and only every third repeat is acted on. Any exception during handling
 * returns false.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

public final class MemberKeyListener2 implements View.OnKeyListener {
    /**
     * 0 means left and back go to the left menu and down goes to the primary list. Any other value
     * means down goes to the secondary list and back goes to the header.
     */
    public final int type;
    public final MemberActivity activity;
    public final MemberListPanel panel;

    public MemberKeyListener2(MemberListPanel listPanel, MemberActivity memberActivity, int i) {
        this.type = i;
        this.activity = memberActivity;
        this.panel = listPanel;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int type = this.type;
        MemberListPanel listPanel = this.panel;
        MemberActivity memberActivity = this.activity;
        boolean handled = true;
        switch (type) {
            case 0:
                try {
                    int repeatCount = keyEvent.getRepeatCount();
                    // While a key is held, only every third repeat is acted on; the others are consumed.
                    if (repeatCount <= 0 || repeatCount % 3 == 0) {
                        // Action 0 is KeyEvent.ACTION_DOWN. Key-up events return false so they
                        // reach other handlers.
                        if (keyEvent.getAction() == 0) {
                            // Key codes 21 (DPAD_LEFT) and 4 (BACK) both focus the left menu's
                            // child at index 3, and 20 (DPAD_DOWN) focuses the primary list.
                            if (i == 21) {
                                memberActivity.leftMenuView.getChildAt(3).requestFocus();
                            } else if (i == 20) {
                                ((RecyclerView) listPanel.primaryList).requestFocus();
                            } else if (i == 4) {
                                memberActivity.leftMenuView.getChildAt(3).requestFocus();
                            } else {
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                    }
                    return handled;
                } catch (Exception unused) {
                    return false;
                }
            default:
                try {
                    int repeatCount2 = keyEvent.getRepeatCount();
                    if (repeatCount2 <= 0 || repeatCount2 % 3 == 0) {
                        if (keyEvent.getAction() == 0) {
                            if (i == 20) {
                                ((RecyclerView) listPanel.secondaryList).requestFocus();
                            } else if (i == 4) {
                                memberActivity.findViewById(R.id.header_relative1).requestFocus();
                                (memberActivity.findViewById(R.id.header_bottomline1)).setVisibility(0);
                                (memberActivity.findViewById(R.id.header_bottomline2)).setVisibility(4);
                            } else {
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                    }
                    return handled;
                } catch (Exception unused2) {
                    return false;
                }
        }
    }
}
