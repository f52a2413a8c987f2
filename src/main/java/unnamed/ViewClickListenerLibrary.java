/*
 * Routes a click on view v to one action, chosen by an integer case, with obj as that action's
 * target. The actions are: run a ClickAction, send a dialog's button messages, clear or mask a
 * TextInputLayout's text, open a dropdown, dismiss a dialog, collapse a toolbar's action view, or
 * change a TrackSelectionView's per-group track choices. No case shares state with another; each
 * reads only v and its own target.
 */
package unnamed;

import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.widget.AutoCompleteTextView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.TrackSelectionView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The library lambdas that R8 had merged into ViewClickListener, split out when ViewClickListener was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class ViewClickListenerLibrary {
            /**
             * Case 0 does no work of its own and leaves the whole click to the ClickAction.
             */
            case 0: 
                ((ClickAction) obj).perform();
                return;
            case 1: {
                MessageHolder messageHolder = (MessageHolder) obj;
                Message buttonMessage;
                Message message;
                // Copy the message bound to the clicked button, if any
                if (v == messageHolder.positiveButton && (buttonMessage = messageHolder.positiveMessage) != null) {
                    // Message.obtain copies the bound message, so sending the copy leaves the
                    // original in the holder for the next click of the same button.
                    message = Message.obtain(buttonMessage);
                } else if (v == messageHolder.negativeButton && (buttonMessage = messageHolder.negativeMessage) != null) {
                    message = Message.obtain(buttonMessage);
                } else if (v == messageHolder.neutralButton && (buttonMessage = messageHolder.neutralMessage) != null) {
                    message = Message.obtain(buttonMessage);
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This runs on every case 1 click, even when v matched no button or no message was
                // bound: a what-1 message carrying the dialog goes to the holder's handler.
                messageHolder.handler.obtainMessage(1, messageHolder.dialog).sendToTarget();
                return;
            }
            case 2: 
                InputCallback inputCallback = (InputCallback) obj;
                TextInputLayout textInputLayout = inputCallback.layout;
                Editable text = textInputLayout.getEditText().getText();
                /**
                 * A null Editable only skips the clear; k is still called with the layout's own o0
                 * and q0, the same call case 7 makes.
                 */
                if (text != null) {
                    text.clear();
                }
                textInputLayout.k(textInputLayout.o0, textInputLayout.q0);
                return;
            case 3:
                DropdownMenuDelegate dropdownMenuDelegate = (DropdownMenuDelegate) obj;
                /**
                 * The cast requires the edit text to be an AutoCompleteTextView; any other type
                 * throws ClassCastException.
                 */
                dropdownMenuDelegate.handleDropdownClick((AutoCompleteTextView) dropdownMenuDelegate.textInputLayout.getEditText());
                return;
            case 4: 
                CancelSignal cancelSignal = (CancelSignal) obj;
                cancelSignal.dialog.dismiss();
                cancelSignal.setCanceled(false);
                return;
            case 7: 
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) obj;
                TextInputLayout textInputLayout2 = passwordToggleDelegate.textInputLayout;
                EditText editText = textInputLayout2.getEditText();
                if (editText != null) {
                    // The cursor end is read before the transformation method changes, because
                    // swapping it resets the selection; a negative end means there was no
                    // selection, so nothing is restored.
                    int selectionEnd = editText.getSelectionEnd();
                    // When isPasswordVisible() is true the masking is removed so plain text shows;
                    // otherwise every character is masked again.
                    if (passwordToggleDelegate.isPasswordVisible()) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    textInputLayout2.k(textInputLayout2.o0, textInputLayout2.q0);
                    return;
                }
                return;
            case 13: 
                Toolbar toolbar = (Toolbar) obj;
                ToolbarHolder toolbarHolder = toolbar.S;
                /**
                 * Either the holder S or its action view may be null, and then the click does
                 * nothing.
                 */
                ActionViewHandle actionViewHandle = toolbarHolder == null ? null : toolbarHolder.actionView;
                if (actionViewHandle != null) {
                    actionViewHandle.collapseActionView();
                    return;
                }
                return;
            case 14: 
                TrackSelectionView trackSelectionView = (TrackSelectionView) obj;
                int i = TrackSelectionView.t;
                HashMap hashMap = trackSelectionView.n;
                /**
                 * A click on j or k sets s and drops every per-group choice; any other view must
                 * be a track row tagged with a TrackTag.
                 */
                if (v == trackSelectionView.j) {
                    trackSelectionView.s = true;
                    hashMap.clear();
                } else if (v == trackSelectionView.k) {
                    trackSelectionView.s = false;
                    hashMap.clear();
                } else {
                    trackSelectionView.s = false;
                    Object tag = v.getTag();
                    // getClass() only forces a NullPointerException for an untagged row before the
                    // cast.
                    tag.getClass();
                    TrackTag trackTag = (TrackTag) tag;
                    TrackSelectionState trackSelectionState = trackTag.state;
                    SpanInput spanInput = trackSelectionState.trackGroup;
                    int i2 = trackTag.index;
                    TrackSelection trackSelection = (TrackSelection) hashMap.get(spanInput);
                    if (trackSelection == null) {
                        // With no choice yet for this group, other groups' choices are dropped
                        // unless p is set, so without p at most one group holds a choice.
                        if (!trackSelectionView.p && hashMap.size() > 0) {
                            hashMap.clear();
                        }
                        hashMap.put(spanInput, new TrackSelection(spanInput, ImmutableList.of(i2)));
                    } else {
                        ArrayList arrayList = new ArrayList(trackSelection.tracks);
                        boolean isChecked = ((CheckedTextView) v).isChecked();
                        boolean adaptive = trackSelectionView.o && trackSelectionState.adaptive;
                        // A checked track can be removed only if the group is adaptive under o, or
                        // p is set and m has more than one entry; otherwise clicking a checked
                        // track changes nothing.
                        boolean canDeselect = adaptive || (trackSelectionView.p && trackSelectionView.m.size() > 1);
                        if (!isChecked || !canDeselect) {
                            if (!isChecked) {
                                // An adaptive group gains the track, e.g. [0] plus 2 gives [0, 2];
                                // otherwise the track replaces the list, giving [2].
                                if (adaptive) {
                                    arrayList.add(Integer.valueOf(i2));
                                    hashMap.put(spanInput, new TrackSelection(spanInput, arrayList));
                                } else {
                                    hashMap.put(spanInput, new TrackSelection(spanInput, ImmutableList.of(i2)));
                                }
                            }
                        } else {
                            // Integer.valueOf makes remove drop the track by value, not by index:
                            // removing 0 from [0, 2] leaves [2], and an emptied list removes the
                            // group's entry.
                            arrayList.remove(Integer.valueOf(i2));
                            if (arrayList.isEmpty()) {
                                hashMap.remove(spanInput);
                            } else {
                                hashMap.put(spanInput, new TrackSelection(spanInput, arrayList));
                            }
                        }
                    }
                }
                /**
                 * a() runs on every case 14 path, including the j and k clears.
                 */
                trackSelectionView.a();
}
