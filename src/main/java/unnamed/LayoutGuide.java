/*
 * Guideline widget for the constraint solver: a zero-thickness line carried by one anchor,
 * vertical on the left anchor when orientation is 1 and horizontal on the top anchor otherwise.
 * Its position comes from guideBegin, guideEnd or guidePercent, tried in that order, where -1
 * means unset. addToSolver turns that position into constraints against the parent's edges, and
 * updateFromSolver copies the solved value back into x or y. setAnchorPosition pins a resolved
 * value that replaces the offsets on the next addToSolver.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintAnchor$Type;
import androidx.constraintlayout.core.widgets.ConstraintWidget$DimensionBehaviour;

public final class LayoutGuide extends LayoutWidget {
    /**
     * Starts on the top anchor to match the default orientation 0.
     */
    public WidgetAnchor anchor = this.topAnchor;
    public boolean dirty;
    public int guideBegin;
    public int guideEnd;
    public float guidePercent = -1.0F;
    public int orientation;

    public LayoutGuide() {
        this.guideBegin = -1;
        this.guideEnd = -1;
        this.orientation = 0;
        this.anchors.clear();
        this.anchors.add(this.anchor);
        // Every slot of anchorArray holds the guide's single anchor; changeOrientation refills it
        // the same way.
        int length = this.anchorArray.length;
        for (int i = 0; i < length; i++) {
            this.anchorArray[i] = this.anchor;
        }
    }

    @Override
    public boolean isResolvable() {
        return true;
    }

    @Override
    public WidgetAnchor getAnchor(ConstraintAnchor$Type type) {
        // Ordinals follow ConstraintAnchor.Type order (1 LEFT, 2 TOP, 3 RIGHT, 4 BOTTOM). A
        // vertical guide answers only LEFT and RIGHT, a horizontal one only TOP and BOTTOM, and
        // every other type gets null.
        switch (type.ordinal()) {
            case 1:
            case 3:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                return null;
            case 2:
            case 4:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public boolean hasPendingUpdate() {
        return this.dirty;
    }

    @Override
    public boolean needsUpdate() {
        return this.dirty;
    }

    @Override
    public void updateFromSolver(ConstraintSystem system, boolean z) {
        // With no parent, position and size are left as they were.
        if (parent == null) {
            return;
        }
        int n = ConstraintSystem.getAnchorValue(this.anchor);
        // For a vertical guide the solved value becomes x; for example, anchor 120 in a 600-tall
        // parent gives x 120, width 0 and height 600.
        if (this.orientation == 1) {
            x = n;
            y = 0;
            setHeight(parent.getHeight());
            setWidth(0);
            return;
        }
        x = 0;
        y = n;
        setWidth(parent.getWidth());
        setHeight(0);
    }

    /**
     * The dirty flag makes the next addToSolver fix the anchor at this value instead of using the
     * offsets; it is cleared there only if the anchor is resolved.
     */
    public void setAnchorPosition(int i) {
        this.anchor.setResolvedValue(i);
        this.dirty = true;
    }

    public void changeOrientation(int i) {
        // Repeat calls with the same orientation change nothing.
        if (this.orientation == i) {
            return;
        }
        this.orientation = i;
        this.anchors.clear();
        if (this.orientation == 1) {
            this.anchor = this.leftAnchor;
        } else {
            this.anchor = this.topAnchor;
        }
        this.anchors.add(this.anchor);
        int length = this.anchorArray.length;
        for (int i2 = 0; i2 < length; i2++) {
            this.anchorArray[i2] = this.anchor;
        }
    }

    @Override
    public void addToSolver(ConstraintSystem system, boolean z) {
        LayoutWidget parentWidget = parent;
        if (parentWidget == null) {
            return;
        }
        // The edges and the wrap-content flag default to the parent's horizontal axis for a
        // vertical guide; orientation 0 switches them to the vertical axis.
        WidgetAnchor begin = parentWidget.getAnchor(ConstraintAnchor$Type.LEFT);
        WidgetAnchor end = parentWidget.getAnchor(ConstraintAnchor$Type.RIGHT);
        boolean wrapContent = parentWidget.dimensionBehaviours[0] == ConstraintWidget$DimensionBehaviour.WRAP_CONTENT;
        if (this.orientation == 0) {
            begin = parentWidget.getAnchor(ConstraintAnchor$Type.TOP);
            end = parentWidget.getAnchor(ConstraintAnchor$Type.BOTTOM);
            wrapContent = parentWidget.dimensionBehaviours[1] == ConstraintWidget$DimensionBehaviour.WRAP_CONTENT;
        }
        // In the pinned path the anchor is fixed at its value, and a wrap-content parent gets
        // bounds that keep its edges around the anchor. The path then clears dirty and returns, so
        // no offset applies on this pass.
        if (this.dirty && this.anchor.resolved) {
            SystemVariable anchorVar = system.createVariable(this.anchor);
            system.fixValue(anchorVar, this.anchor.getResolvedValue());
            if (this.guideBegin != -1) {
                if (wrapContent) {
                    system.addGreaterThan(system.createVariable(end), anchorVar, 0, 5);
                }
            } else if (this.guideEnd != -1 && wrapContent) {
                SystemVariable endVar = system.createVariable(end);
                system.addGreaterThan(anchorVar, system.createVariable(begin), 0, 5);
                system.addGreaterThan(endVar, anchorVar, 0, 5);
            }
            this.dirty = false;
            return;
        }
        if (this.guideBegin != -1) {
            SystemVariable anchorVar = system.createVariable(this.anchor);
            // Ties the anchor to begin plus guideBegin; for example, begin at 0 with guideBegin 48
            // puts the guide at 48.
            system.addEquality(anchorVar, system.createVariable(begin), this.guideBegin, 8);
            if (wrapContent) {
                system.addGreaterThan(system.createVariable(end), anchorVar, 0, 5);
            }
        } else if (this.guideEnd != -1) {
            SystemVariable anchorVar = system.createVariable(this.anchor);
            SystemVariable endVar = system.createVariable(end);
            // The negated offset places the anchor guideEnd before end; for example, end at 500
            // with guideEnd 40 gives 460.
            system.addEquality(anchorVar, endVar, -this.guideEnd, 8);
            if (wrapContent) {
                system.addGreaterThan(anchorVar, system.createVariable(begin), 0, 5);
                system.addGreaterThan(endVar, anchorVar, 0, 5);
            }
        } else if (this.guidePercent != -1.0F) {
            SystemVariable anchorVar = system.createVariable(this.anchor);
            SystemVariable endVar = system.createVariable(end);
            float percent = this.guidePercent;
            // The row weights the anchor by -1 and end by the percent, which, balanced to zero,
            // puts the anchor at percent times end; for example, 0.25 of 800 is 200. begin does
            // not enter this row.
            EquationRow row = system.createRow();
            row.variables.put(anchorVar, -1.0F);
            row.variables.put(endVar, percent);
            system.addRow(row);
        }
    }
}
