package unnamed;

/**
 * The parent of LifecycleActivity: an AppCompat screen, held by the views and listeners that
 * reach back into the screen that hosts them.
 */
public abstract class ActivityHost extends BaseActivity {
}
