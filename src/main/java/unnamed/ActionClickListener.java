package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;


/**
 * One listener whose action is picked by variant; the types behind owner, item, extra and target
 * depend on it, and a mismatch throws ClassCastException when clicked. Only variant 3 is built
 * (the profile picker's "管理成員" button); the other variants and the variant 2 constructor, which
 * nothing constructs, stand in ActionClickListenerUnreached.java (not built).
 */
public final class ActionClickListener implements View.OnClickListener {
   public final Object owner;
   public final Object item;
   public final Object extra;
   public final Object target;
   public final int variant;

   public ActionClickListener(Object owner, Object item, Object extra, Object target, int variant) {
      this.variant = variant;
      this.owner = owner;
      this.item = item;
      this.extra = extra;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.variant) {
      case 3: {
         UserProfileSelectionFragment fragment = (UserProfileSelectionFragment) this.owner;
         UserProfileAdapter adapter = (UserProfileAdapter) this.item;
         // extra must be a Button, although only its TextView side is used.
         TextView button = (Button) this.extra;
         TextView title = (TextView) this.target;
         try {
            if (adapter.itemCount() > 0) {
               // Toggles between managing members and picking a profile.
               if (button.getText().equals("\u7ba1\u7406\u6210\u54e1")) {
                  title.setText("\u60f3\u7de8\u8f2f\u90a3\u4f4d\u6210\u54e1?");
                  button.setText("\u5b8c\u6210");
                  fragment.isEditMode = true;
               } else {
                  title.setText("\u8ab0\u5728\u89c0\u770bStreamBox?");
                  button.setText("\u7ba1\u7406\u6210\u54e1");
                  fragment.isEditMode = false;
               }
               // Rebind after editMode changes so rows reflect the new mode.
               adapter.notifyDataChanged();
            } else {
               // With no items, the cached response argument is cleared and onResume is rerun to
               // reload; getArguments can be null.
               if (fragment.getArguments() != null) {
                  fragment.getArguments().putString("UserProfileInfo.Response", "");
               }
               fragment.onResume();
            }
         } catch (Exception e) {
            // Failures inside the toggle or reload are printed and swallowed; the casts above sit
            // outside the try and still throw.
            e.printStackTrace();
         }
         return;
      }
      default:
         return;
      }
   }
}
