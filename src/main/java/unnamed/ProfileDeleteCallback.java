package unnamed;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;

/**
 * deleteUserProfile's answer (after the QR confirmation): the QR and delete dialogs close, a toast
 * confirms, and the profile screens go back to the selection, which loads the list again. A
 * refusal toasts the server's message.
 */
public final class ProfileDeleteCallback implements ResultCallback4 {
    public final Dialog qrDialog;
    public final Dialog deleteDialog;

    public ProfileDeleteCallback(Dialog qrDialog, Dialog deleteDialog) {
        this.qrDialog = qrDialog;
        this.deleteDialog = deleteDialog;
    }

    @Override
    public void onSuccess(Object result) {
        Context context = deleteDialog.getContext();
        qrDialog.dismiss();
        deleteDialog.dismiss();
        ToastHelper.makeText(0, context, "已刪除").show();
        UserProfileBaseActivity activity = UserProfileBaseActivity.activeInstance;
        if (activity != null) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .popBackStack(UserProfileSelectionFragment.class.getName(), 0);
        }
    }

    @Override
    public void onError(Object error) {
        qrDialog.dismiss();
        String message = error instanceof Throwable ? ((Throwable) error).getMessage() : null;
        ToastHelper.makeText(0, deleteDialog.getContext(), message == null || message.isEmpty() ? "刪除失敗" : message).show();
    }
}
