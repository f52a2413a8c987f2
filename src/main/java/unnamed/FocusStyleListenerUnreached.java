package unnamed;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import hami.androidtv.R;

/**
 * FocusStyleListener's style 5 (a row with a "remove" label): nothing in the tree constructs it
 * and no layout holds its view: not built, kept as it stood (fragment).
 */
final class FocusStyleListenerUnreached {
            case 5: {
    
                final LinearLayout ll = (LinearLayout) view;
                // the tag is expected to hold an Integer
                ((Integer) ll.getTag()).intValue();
                final TextView removeTextview = (TextView) ll.findViewById(R.id.remove);
                if (b) {
                    removeTextview.setTextColor(Color.rgb(12, 239, 210));
                    view.setBackgroundResource(R.drawable.back);
                } else {
                    removeTextview.setTextColor(-1);
                    view.setBackground(null);
                }
                
                break;
            }
}
