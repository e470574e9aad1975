// Stand-in for androidx.fragment.app.DialogFragment: a fragment shown in its own dialog, whose
// content is the fragment's view; cancelling or dismissing the dialog removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private Dialog dialog;

    public int getTheme() {
        return 0;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        if (getParentFragmentManager() != null) {
            getParentFragmentManager().remove(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog.show();
    }

    @Override
    View createView(ViewGroup container) {
        // onCreateDialog always gets null here, and the view always becomes the dialog's content;
        // the library passes saved state and uses no dialog when showsDialog is false.
        dialog = onCreateDialog(null);
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
        View view = onCreateView(LayoutInflater.from(dialog.getContext()), null, null);
        if (view != null) {
            dialog.setContentView(view);
        }
        return view;
    }

    @Override
    void destroyView() {
        Dialog shown = dialog;
        dialog = null;
        shown.setOnDismissListener(null);
        shown.dismiss();
        super.destroyView();
    }
}
