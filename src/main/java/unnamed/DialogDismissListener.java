/*
 * Click listener that dismisses the dialog it was built with. Both switch branches call dismiss,
 * so kind does not change what a click does.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener
{
    public final int kind;
    public final Dialog dialog;

    @Override
    public final void onClick(View view)
    {
        Dialog dialog = this.dialog;
        switch (kind)
        {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    public DialogDismissListener(Dialog dialog, int kind)
    {
        this.kind = kind;
        this.dialog = dialog;
    }
}
