package unnamed;

import android.widget.TextView;

/**
 * A menu entry's focus state (FocusChangeHandler's other types): its title is selected, so that
 * a long title scrolls, while the entry has focus.
 */
public final class MenuState {
    public TextView titleView;
}
