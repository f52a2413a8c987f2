/*
 * Acts as a callback whose two object fields change meaning with the mode. On success, modes 2 and
 * 3 record a profile setting on a UserProfileEditFragment and update its view. Any other mode
 * scans a content status list and can put an upcoming-update notice on a banner. As an action
 * listener, it sends the chosen value to HamiApi.updateUserProfile and passes a ProxyCallback
 * holding this object to receive the reply. Each branch casts the fields to the types its mode
 * expects, so callers must pair mode with matching objects.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;



import hami.androidtv.R;

import java.io.Serializable;



public final class CertChainVerifier implements ResultCallback4, ActionListener {

    /**
     * Selects the onSuccess branch: 2 and 3 handle profile settings, and every other value treats
     * the result as a content status list.
     */
    public final int mode;

    /**
     * In mode 2 this is an ImageView, in mode 3 the fragment, in the default branch a
     * ContentInfo2, and in onAction an ItemHolder.
     */
    public Object primary;

    /**
     * In mode 2 this is the fragment, in mode 3 the PIN string, in the default branch a
     * VodInfoArea, and in onAction the string passed to updateUserProfile.
     */
    public Object secondary;

    /**
     * Errors are ignored in every mode, so the views keep their previous state.
     */
    @Override 
    public void onError(Object obj) {
        int mode = this.mode;
    }

    @Override 
    public void onSuccess(Object result) {
        int mode = this.mode;
        int index = 0;
        switch (mode) {
            case 2:
                UserProfileEditFragment userProfileEditFragment = (UserProfileEditFragment) this.secondary;
                try {
                    // The flag is set before the icon changes, so the fragment's state is already
                    // updated if the view call throws.
                    userProfileEditFragment.noChildren = "1";
                    ((ImageView) this.primary).setImageResource(R.drawable.ic_switch_on);
                    ToastHelper.makeText(0, userProfileEditFragment.getContext(), "\u8a2d\u5b9a\u5b8c\u6210").show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                UserProfileEditFragment userProfileEditFragment2 = (UserProfileEditFragment) this.primary;
                try {
                    // Stores the PIN, then makes the PIN label visible (0 is View.VISIBLE).
                    userProfileEditFragment2.parentalPin = (String) this.secondary;
                    userProfileEditFragment2.getView().findViewById(R.id.userprofileEdit_ppin_textView).setVisibility(0);
                    ToastHelper.makeText(0, userProfileEditFragment2.getContext(), "\u8a2d\u5b9a\u5b8c\u6210").show();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                try {
                    ContentStatusInfo[] contentStatusInfoArr = (ContentStatusInfo[]) result;
                    int length = contentStatusInfoArr.length;
                    // Only the first entry with this content's id and status "0" updates the
                    // label. For example, with statuses 1 then 0 for that id, the second entry
                    // triggers the update and the loop returns.
                    while (index < length) {
                        ContentStatusInfo contentStatusInfo = contentStatusInfoArr[index];
                        if (((ContentInfo2) this.primary).getId().equals(contentStatusInfo.getContentId()) && "0".equals(contentStatusInfo.getStatus())) {
                            VodBanner drawableAdapter = ((VodInfoArea) this.secondary).viewHolder;
                            TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
                            Config.setHtmlText(drawableAdapter.updateToTextView, "<font color='#50E3C2'>\u65b0\u96c6\u6578\u5373\u5c07\u66f4\u65b0</font>");
                            return;
                        }
                        index++;
                    }
                    return;
                } catch (Exception e3) {
                    // A malformed status list leaves the label unchanged.
                }
                return;
        }
    }

    @Override 
    public void onAction(Object obj) {
        final String value = obj.toString();
        ItemHolder itemHolder = (ItemHolder) this.primary;
        // The ProxyCallback holds this object and the chosen value, so the reply can be tied back
        // to this request.
        ProxyCallback callback = new ProxyCallback(4, this, value, false);
        ItemState itemState = itemHolder.state;
        // Only the secondary string and the chosen value are filled in; the other profile fields
        // are passed as empty strings.
        com.galvonex.hamivideo.HamiApi.updateUserProfile(itemState.fragment.getContext(), itemState.fragment.userId, "", "", (String) this.secondary, value, "", "", "", callback);
    }

    public CertChainVerifier(final Object primary, final Serializable secondary, final int mode) {
        this.mode = mode;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Sets the same fields as the other constructor but takes its arguments in a different order,
     * so argument order decides which field gets which object.
     */
    public CertChainVerifier(final int mode, final Object secondary, final Object primary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }
}
