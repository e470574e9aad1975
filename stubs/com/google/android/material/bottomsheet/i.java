// Stand-in for Material's BottomSheetDialogFragment (machine-named i here): a dialog fragment
// whose dialog is a bottom sheet.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class i extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new h(requireContext(), getTheme());
    }
}
