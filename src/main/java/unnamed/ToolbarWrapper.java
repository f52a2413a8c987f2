/*
 * Mirrors a bit set of display options onto an AppCompat Toolbar. Bit 4 shows the navigation icon
 * and its description, bits 1 and 2 choose the logo, bit 8 shows the title and subtitle, and bit
 * 16 attaches the custom view. The helper methods read the stored options, so setDisplayOptions
 * stores them before calling the helpers.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWrapper implements ToolbarInterface {
   public Toolbar toolbar;
   public int displayOptions;
   public View customView;
   public Drawable logo;
   public Drawable defaultLogo;
   public Drawable navigationIcon;
   public boolean titleSet;
   public CharSequence title;
   public CharSequence subtitle;
   public CharSequence navigationDescription;
   public Window.Callback windowCallback;
   public boolean menuPrepared;
   public MenuPresenter menuPresenter;
   public int defaultNavigationDescriptionRes;
   public Drawable defaultNavigationIcon;

   public final void setDisplayOptions(int options) {
      Toolbar toolbar = this.toolbar;
      // XOR keeps only the bits that changed, so unchanged features are left alone, and setting
      // the same options again does nothing.
      int changed = this.displayOptions ^ options;
      this.displayOptions = options;
      if (changed != 0) {
         if ((changed & 4) != 0) {
            if ((options & 4) != 0) {
               this.updateNavigationDescription();
            }

            // displayOptions already equals options here. The icon falls back to
            // defaultNavigationIcon when no navigationIcon was set.
            if ((this.displayOptions & 4) != 0) {
               Drawable icon = this.navigationIcon;
               if (icon == null) {
                  icon = this.defaultNavigationIcon;
               }

               toolbar.setNavigationIcon(icon);
            } else {
               toolbar.setNavigationIcon((Drawable)null);
            }
         }

         if ((changed & 3) != 0) {
            this.updateLogo();
         }

         if ((changed & 8) != 0) {
            if ((options & 8) != 0) {
               toolbar.setTitle(this.title);
               toolbar.setSubtitle(this.subtitle);
            } else {
               toolbar.setTitle((CharSequence)null);
               toolbar.setSubtitle((CharSequence)null);
            }
         }

         // With no custom view, toggling bit 16 has no effect.
         if ((changed & 16) != 0) {
            View view = this.customView;
            if (view != null) {
               if ((options & 16) != 0) {
                  toolbar.addView(view);
               } else {
                  toolbar.removeView(view);
               }
            }
         }

      }
   }

   public final void updateNavigationDescription() {
      if((this.displayOptions & 4) != 0) {
         boolean empty = TextUtils.isEmpty(this.navigationDescription);
         Toolbar toolbar = this.toolbar;
         // An empty or null description falls back to the string resource in
         // defaultNavigationDescriptionRes.
         if(empty) {
            toolbar.setNavigationContentDescription(this.defaultNavigationDescriptionRes);
            return;
         }
         toolbar.setNavigationContentDescription(this.navigationDescription);
      }
   }

   public final void updateLogo() {
      Drawable drawable;
      // Bit 2 enables the logo, and bit 1 then prefers defaultLogo over logo. With options 3 and
      // no defaultLogo, logo is shown. Without bit 2 the logo is cleared.
      if((this.displayOptions & 2) != 0) {
         if((this.displayOptions & 1) != 0) {
            Drawable logo = this.defaultLogo;
            if(logo == null) {
               logo = this.logo;
            }

            drawable = logo;
         } else {
            drawable = this.logo;
         }
      } else {
         drawable = null;
      }

      this.toolbar.setLogo(drawable);
   }
}
