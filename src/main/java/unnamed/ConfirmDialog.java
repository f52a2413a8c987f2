/*
 * Shows a full-screen translucent dialog whose layout and buttons depend on the type string given
 * at construction. One type shows a userprofile_delete_dialog layout with a name and a picture;
 * the other shows a warn18 layout with yes and no buttons. Callers set the public name, image and
 * callback fields before the dialog is shown, because onCreate reads them once while building the
 * views.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import hami.androidtv.R;

public final class ConfirmDialog extends Dialog {
    public DialogCallback callback;
    public final String dialogType;
    public String imgUrl;
    public ActionListener listener;
    public String message;
    public String name;
    public View.OnClickListener clickListener;

    public ConfirmDialog(Context context, String dialogType) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Empty defaults mean the warning text never contains the word null when no name is set.
        this.message = "";
        this.name = "";
        this.imgUrl = "";
        this.dialogType = dialogType;
    }

    @Override
    public final void onBackPressed() {
        // The base call cancels the dialog first; the callback is optional and is told afterwards.
        super.onBackPressed();
        DialogCallback dialogCallback = this.callback;
        if (dialogCallback != null) {
            dialogCallback.onCancelled();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        String dialogType = this.dialogType;
        // Any other type string sets no content view, which leaves the dialog empty.
        if (dialogType.equals("userprofile_delete_dialog")) {
            this.setContentView(R.layout.userprofile_delete_dialog);
            final TextView warningText = this.findViewById(R.id.deleteDialog_textView1);
            final TextView name = this.findViewById(R.id.deleteDialog_name_textView);
            warningText.setText("「" + this.name + "」的觀看紀錄會永久刪除");
            name.setText(this.name);

            ImageView image = this.findViewById(R.id.deleteDialog_imageView);
            final String imageUrl = ApiRequests.getImageUrl(this.imgUrl);

            getContext();
            // The signature makes AppUtils.startTime part of Glide's cache key, so a cached
            // picture is reused only while that value stays the same.
            com.bumptech.glide.Glide.with(getContext()).load(imageUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).placeholder(R.drawable.empty_icon).into(image);

            Button button1 = findViewById(R.id.deleteDialog_button1);
            final Handler handler = new Handler();
            button1.setOnClickListener(new ClickHandler(5, this, handler, false));
            Button button2 = findViewById(R.id.deleteDialog_button2);
            button2.setOnClickListener(new DialogClickListener(this, 0));
            // Focus starts on the second button, so pressing select right away activates it rather
            // than the first.
            button2.requestFocus();
        } else if (dialogType.equals("warn18_msg_dialog")) {
            this.setContentView(R.layout.dialog_warn18_msg);
            // The no button takes the initial focus; both buttons use the same listener type,
            // passing codes 1 and 2.
            this.findViewById(R.id.warn18_no_button).requestFocus();
            this.findViewById(R.id.warn18_no_button).setOnClickListener(new DialogClickListener(this, 1));
            this.findViewById(R.id.warn18_yes_button).setOnClickListener(new DialogClickListener(this, 2));
        }
    }

    /**
     * The profile that the "userprofile_delete_dialog" deletes (its id).
     */
    public String title;
}
