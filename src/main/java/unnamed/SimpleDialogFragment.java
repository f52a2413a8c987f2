/*
 * Concrete final subclass that adds nothing to BaseDialogFragment; all behavior is inherited.
 */
package unnamed;

public final class SimpleDialogFragment extends BaseDialogFragment {}
