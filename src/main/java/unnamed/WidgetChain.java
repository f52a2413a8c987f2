/*
 * Groups widgets into a chain that has an id, an orientation and a head id. mergeInto moves this
 * chain's widgets into the chain whose id matches headId and retags them with that id. measure
 * loads the parent and members into a LinearSystem, solves it, builds one Measure per widget and
 * returns the parent's extent along the given axis.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class WidgetChain {

    public static int sequence;
    public ArrayList widgets;
    /**
     * Rebuilt on every measure call, one entry per widget in list order.
     */
    public ArrayList measures;
    /**
     * -1 means there is no chain to merge into.
     */
    public int headId;
    public int id;
    public int orientation;

    public final void mergeInto(ArrayList chains) {
        // The size is taken before merging. The chain drops itself from the list only if it had no
        // widgets to begin with.
        int oldHead = this.widgets.size();
        if (this.headId != -1 && oldHead > 0) {
            // Every chain in the list whose id equals headId receives the widgets.
            for (int i = 0; i < chains.size(); ++i) {
                WidgetChain target = (WidgetChain) chains.get(i);
                if (this.headId == target.id) {
                    this.transferTo(this.orientation, target);
                }
            }
        }

        if (oldHead == 0) {
            chains.remove(this);
        }

    }

    public final int measure(LinearSystem system, int orientation) {
        ArrayList members = this.widgets;
        // An empty chain returns 0 without touching the solver.
        if (members.size() == 0) {
            return 0;
        } else {
            Widget first = (Widget) members.get(0);
            ConstraintWidget parent = first.container;
            // Resetting first keeps rows from an earlier measurement out of this solve.
            system.reset();
            parent.addToSolver(system, false);

            for (int cw = 0; cw < members.size(); ++cw) {
                Widget start = (Widget) members.get(cw);
                start.addToSolver(system, false);
            }

            // Chain constraints are added only when the parent has chains in the requested
            // orientation.
            if (orientation == 0 && parent.horizontalChainCount > 0) {
                BuildChecks.applyChain(parent, system, members, 0);
            }

            if (orientation == 1 && parent.verticalChainCount > 0) {
                BuildChecks.applyChain(parent, system, members, 1);
            }

            try {
                // A failed solve is printed and ignored, and measuring goes on with whatever the
                // variables hold.
                system.solve();
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.measures = new ArrayList();

            for (int i = 0; i < members.size(); ++i) {
                Widget widget = (Widget) members.get(i);
                Measure ww = new Measure(6);
                WeakReference ref = new WeakReference(widget);
                LinearSystem.getVariable(widget.leftAnchor);
                LinearSystem.getVariable(widget.topAnchor);
                LinearSystem.getVariable(widget.rightAnchor);
                LinearSystem.getVariable(widget.bottomAnchor);
                LinearSystem.getVariable(widget.baselineAnchor);
                this.measures.add(ww);
            }

            if (orientation == 0) {
                // With a left anchor at 0 and a right anchor at 320, this returns 320. The solver
                // is reset again before returning.
                int startPos = LinearSystem.getVariable(parent.leftAnchor);
                int end = LinearSystem.getVariable(parent.rightAnchor);
                system.reset();
                return end - startPos;
            } else {
                int startPos = LinearSystem.getVariable(parent.topAnchor);
                int end = LinearSystem.getVariable(parent.bottomAnchor);
                system.reset();
                return end - startPos;
            }
        }
    }

    public final void transferTo(int orientation, WidgetChain other) {
        Iterator widget = this.widgets.iterator();

        int groupId = other.id;
        while (widget.hasNext()) {
            Widget w = (Widget) widget.next();
            // The contains check stops duplicates, so merging into a chain that already has a
            // widget, or into itself, adds nothing twice.
            if (!other.widgets.contains(w)) {
                other.widgets.add(w);
            }

            // Every widget is retagged, including those already present in the other chain.
            // Orientation 0 sets the horizontal group and any other value sets the vertical group.
            if (orientation == 0) {
                w.horizontalGroup = groupId;
            } else {
                w.verticalGroup = groupId;
            }
        }

        // After a transfer, headId points at the receiving chain.
        this.headId = groupId;
    }

    @Override
    public final String toString() {
        int orientation = this.orientation;
        // Orientation 2 prints as "Both". Values other than 0 to 2 print as "Unknown".
        String result = orientation == 0 ? "Horizontal" : (orientation == 1 ? "Vertical" : (orientation == 2 ? "Both" : "Unknown"));
        result = StringUtils.appendId((new StringBuilder(result)).append(" ["), this.id, "] <");

        String widget;
        // A space separator is appended before each widget's debug name, in list order.
        for (Iterator widgetString = this.widgets.iterator(); widgetString.hasNext(); result = StringUtils.appendSeparator(result, " ").append(widget).toString()) {
            Widget debugName = (Widget) widgetString.next();
            widget = debugName.debugName;
        }

        result = result + " >";
        return result;
    }
}
