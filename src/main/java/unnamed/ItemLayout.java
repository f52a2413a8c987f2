/*
 * Abstract LinearLayout base whose subclasses supply binding to an ItemClickHandler, label
 * updates, init, reset, item count, position and selection; the class itself only passes the
 * Context to LinearLayout and fixes defaultValue at 0.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemLayout extends LinearLayout {
   public static final int defaultValue;

   static {
      defaultValue = 0;
   }
   
   protected ItemLayout(Context context) {
      super(context);
   }
   
   public abstract void bind(ItemClickHandler adClickHandler);

   public abstract void updateLabel(TextView text, ImageView unmuteButton);

   public abstract void init(Context context);

   public abstract void reset();

   public abstract int getItemCount();

   public abstract int getPosition();

   @Override
   public abstract void setSelected(boolean selected);
   
}
