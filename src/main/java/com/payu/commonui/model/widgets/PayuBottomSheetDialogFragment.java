/*
 * Bottom-sheet fragment whose content layout comes from the "layoutId" argument, read in onCreate
 * and inflated in onCreateView. That means the arguments must carry the id before the view is
 * built. A listener is either assigned before attach or, if still unset, taken from the host
 * context. The listener then gets the inflated view and is told when the sheet is cancelled. The
 * dialog uses the same PayU theme that getTheme returns, and a touch outside the sheet does not
 * cancel it.
 */
package com.payu.commonui.model.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.h;
import com.google.android.material.bottomsheet.i;
import com.payu.commonui.ResourceStyles;

public final class PayuBottomSheetDialogFragment extends i {

    public Integer layoutId;
    public BottomSheetListener listener;

    @Override
    public int getTheme() {
        return ResourceStyles.PayU_BottomSheetDialogTheme;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A listener assigned before attach takes priority over the host; the context is used only
        // when the field is still null and implements the interface.
        if (listener == null && context instanceof BottomSheetListener) {
            listener = (BottomSheetListener) context;
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        BottomSheetListener listener = this.listener;
        if (listener == null) {
            return;
        }
        listener.handleBottomSheetClose();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // Bundle.getInt returns 0 when the key is absent.
        layoutId = arguments.getInt("layoutId");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        h bottomSheetDialog = new h(requireContext(), ResourceStyles.PayU_BottomSheetDialogTheme);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        // Make sure the sheet's behavior exists before it is configured
        if (bottomSheetDialog.f == null) {
            bottomSheetDialog.e();
        }
        bottomSheetDialog.f.A(false);
        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BottomSheetListener listener = this.listener;
        if (listener != null) {
            // Hands over the fragment along with the view, so the listener has the sheet instance
            // as well as its content.
            listener.getInflatedView(view, this);
        }
    }
}
