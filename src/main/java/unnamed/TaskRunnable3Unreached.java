package unnamed;

/**
 * TaskRunnable3's app branch that nothing in the tree constructs and that needs classes the first commit does not hold: 8 (a preview card's title swap: ProgramCardHolder.container/expandedTitleView/collapsedView, DelayedLayoutTask). Not built, kept as it stood (fragment).
 */
final class TaskRunnable3Unreached {
                case 8:
                    ProgramCardHolder programCardHolder = (ProgramCardHolder) this.second;
                    // The height is read before the two views swap visibility, and it is passed to
                    // the follow-up layout task.
                    int height = programCardHolder.container.getHeight();
                    TextView textView = programCardHolder.expandedTitleView;
                    DisplayMetrics displayMetrics = Dimens.displayMetrics;
                    // The text size is the screen width times a ratio, divided by density.
                    // Example: width 1920, ratio 0.02 and density 2 give 19.2.
                    textView.setTextSize(displayMetrics.widthPixels * Dimens.titleSizeRatio / displayMetrics.density);
                    // INVISIBLE (4) keeps the collapsed view's layout space, and VISIBLE (0) shows
                    // the expanded title.
                    programCardHolder.collapsedView.setVisibility(4);
                    programCardHolder.expandedTitleView.setVisibility(0);
                    ((Handler) this.first).postDelayed(new DelayedLayoutTask(height, 3, this), 0L);
                    return;
}
