package unnamed;

/**
 * The library lambda that R8 had merged into ScrollFocusListener (kind 0: RecyclerView's fast
 * scroller thumbs), split out when ScrollFocusListener was cut down to the app's branches. Nothing
 * in the app constructs it: not built, kept as it stood (a fragment).
 */
final class ScrollFocusListenerLibrary {
            case 0: {
                // Recompute which scrollbars are needed and where their thumbs sit.
                final Animated animated = (Animated)target;
                final int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                final int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                final int minimumRange = animated.minimumRange;
                final int computeVerticalScrollRange = animated.recyclerView.computeVerticalScrollRange();
                final int r = animated.viewHeight;
                // A bar is needed only when the content exceeds the view and the view is at least
                // minimumRange long.
                animated.needVerticalScrollbar = (computeVerticalScrollRange - r > 0 && r >= minimumRange);
                final int computeHorizontalScrollRange = animated.recyclerView.computeHorizontalScrollRange();
                final int q = animated.viewWidth;
                animated.needHorizontalScrollbar = (computeHorizontalScrollRange - q > 0 && q >= minimumRange);
                if (animated.needVerticalScrollbar || animated.needHorizontalScrollbar) {
                    if (animated.needVerticalScrollbar) {
                        // The viewport midpoint is mapped into view space. For example, offset
                        // 500, view 400 and range 2000 give (500 + 200) * 400 / 2000 = 140.
                        animated.verticalThumbCenterY = (int)((computeVerticalScrollOffset + r / 2.0f) * r / computeVerticalScrollRange);
                        // Thumb length is view squared over range, capped at the view size. For
                        // example, 400 * 400 / 2000 = 80.
                        animated.verticalThumbHeight = Math.min(r, r * r / computeVerticalScrollRange);
                    }
                    if (animated.needHorizontalScrollbar) {
                        animated.horizontalThumbCenterX = (int)((computeHorizontalScrollOffset + q / 2.0f) * q / computeHorizontalScrollRange);
                        animated.horizontalThumbWidth = Math.min(q, q * q / computeHorizontalScrollRange);
                    }
                    final int state = animated.state;
                    // Only states 0 and 1 are moved to 1. Any other state is left unchanged.
                    if (state == 0 || state == 1) {
                        animated.setState(1);
                    }
                }
                else {
                    if (animated.state != 0) {
                        animated.setState(0);
                    }
                }
                break;
            }
}
