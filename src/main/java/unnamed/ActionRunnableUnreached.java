package unnamed;

/**
 * ActionRunnable's app branch that only DynamicHolder constructs (kind 0: focus back in the member page's parental list after a removal, ParentalAdapter/BufferPool.task), with its constructor; nothing constructs DynamicHolder (its parental, VOD banner and smart reminder branches are reached no more). Not built, kept as they stood (fragments).
 */
final class ActionRunnableUnreached {
    public ActionRunnable(DynamicHolder target, int position, RecyclerView payload, TextView finisher) {
        mode = 0;
        this.target = target;
        this.position = position;
        this.payload = payload;
        this.finisher = finisher;
    }
            case 0 -> {
                DynamicHolder dynamicHolder = (DynamicHolder) target;
                RecyclerView recyclerView = (RecyclerView) payload;
                TextView textView = (TextView) finisher;
                DelayedTask2 delayedTask2 = (DelayedTask2) ((BufferPool) dynamicHolder.payload).arg;
                // A negative position leaves focus where it is.
                if (position >= 0) {
                    View childAt = recyclerView.getChildAt(position);
                    if (childAt == null) {
                        // If no child exists at the position, for example after the last row was
                        // removed, fall back to the row before it.
                        childAt = recyclerView.getChildAt(position - 1);
                        if (childAt == null) {
                            // No rows left: hide the parental section and move focus back to the menu.
                            ParentalAdapter parentalAdapter = (ParentalAdapter) ((GridKeyListener) delayedTask2.arg).target;
                            // 4 is View.INVISIBLE.
                            parentalAdapter.activity.findViewById(R.id.memberMyParental).setVisibility(4);
                            textView.setText("無家長管控資料");
                            ((ParentalAdapter) ((GridKeyListener) delayedTask2.arg).target).activity.menuGroup.getChildAt(2).requestFocus();
                            return;
                        }
                    }
                    childAt.requestFocus();
                }
            }
}
