/*
 * A sheet made through newInstance, which stores the layout id in its arguments for onCreateView
 * to inflate. An optional OnBottomSheetListener, set through setListener, hears attach, the
 * inflated view (with the sheet, for wiring), cancel and detach.
 */
package com.payu.ui.model.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.i;
import com.payu.ui.R;

/**
 * A bottom sheet with rounded corners that shows the layout it is made with and tells its listener
 * when it is attached, inflated, closed and detached.
 */
public class RoundedCornerBottomSheet extends i {
    public interface OnBottomSheetListener {
        void getInflatedView(View view, RoundedCornerBottomSheet sheet);

        void handleBottomSheetClose();

        void bottomSheetAttach();

        void bottomSheetDetach();
    }

    private OnBottomSheetListener listener;

    public static RoundedCornerBottomSheet newInstance(int layoutId) {
        RoundedCornerBottomSheet sheet = new RoundedCornerBottomSheet();
        Bundle arguments = new Bundle();
        arguments.putInt("layoutId", layoutId);
        sheet.setArguments(arguments);
        return sheet;
    }

    public void setListener(OnBottomSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public int getTheme() {
        return R.style.PayU_BottomSheetDialogTheme;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener must be set before the sheet attaches or this call is missed; with no
        // listener every callback does nothing.
        if (listener != null) {
            listener.bottomSheetAttach();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The id comes from the arguments newInstance wrote, so it survives the fragment being
        // recreated.
        return inflater.inflate(getArguments().getInt("layoutId"), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            // Runs once the view exists, so the listener can wire views inside it and keep the
            // sheet to dismiss later.
            listener.getInflatedView(view, this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only this cancel path reports a close; closing by other means is not reported.
        if (listener != null) {
            listener.handleBottomSheetClose();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (listener != null) {
            listener.bottomSheetDetach();
        }
    }
}
