package unnamed;

import android.view.View;

/**
 * One row of the home page. HomePageController chains the rows top to bottom through setParent
 * and setNext, so focus can move from a row to the one above or below it.
 */
public interface CardNode {
    View getView();

    void setParent(CardNode parent);

    CardNode getParent();

    /** The view id that takes focus when the row is entered. */
    int getFocusId();

    /** The row's index on the page, which is also its index in groupLayouts. */
    int getPosition();

    CardNode getNext();

    void setNext(CardNode next);

    /** The row's section type, as the page's layout gives it (e.g. "1902"). */
    String getCardId();
}
