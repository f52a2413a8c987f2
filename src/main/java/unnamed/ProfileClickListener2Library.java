package unnamed;

/**
 * The library lambdas that R8 had merged into ProfileClickListener2 (the first commit's
 * MultiActionListener), split out when it was joined under its callers' name: kind 1 (two Entry
 * values handed to an EntryReceiver, the interface the merged class took as ClickHandler) and
 * getValue (ValueSupplier: an event batch's upload rescheduled, for the library's ActionRunnable 1).
 * Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class ProfileClickListener2Library {
    public ProfileClickListener2(int index, Entry first, Entry second) {
        super();
        this.kind = 1;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onApply(Object action) {
        Entry first = (Entry) this.first;
        Entry second = (Entry) this.second;
        ((EntryReceiver) action).apply(index, first, second);
    }

    @Override
    public Object getValue() {
        LeftMenuController controller = (LeftMenuController) first;
        SyncRequest request = (SyncRequest) second;
        int index = this.index;
        TaggedHolder tagged = (TaggedHolder) controller.menuRecycler;
        // Schedules position index + 1, not index itself.
        tagged.scheduleUpload(request, index + 1, false);
        return null;
    }
}
