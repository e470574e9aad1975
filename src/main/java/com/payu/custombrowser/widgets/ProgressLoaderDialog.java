package com.payu.custombrowser.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.payu.custombrowser.ResourceLayouts;
import com.payu.custombrowser.ResourceStyles;
import com.payu.custombrowser.ResourceIds;
import com.payu.custombrowser.util.DialogUtils;

import android.view.View;

/**
 * Dialog kept as one shared instance. getInstance builds it on the first call, and again for a
 * context other than the one it was built on; dismiss clears it, so the next call builds a fresh one.
 */
public final class ProgressLoaderDialog extends Dialog {
    public static ProgressLoaderDialog instance;
    public View contentView;
    public TextView titleView;

    public ProgressLoaderDialog(Context context, int theme) {
        super(context, theme);
    }

    public static ProgressLoaderDialog getInstance(Context context) {
        // An instance built on another context (such as a destroyed activity) is replaced.
        if (instance == null || ((ContextWrapper) instance.getContext()).getBaseContext() != context) {
            final ProgressLoaderDialog dialog = new ProgressLoaderDialog(context, ResourceStyles.Theme_AppCompat_Light_NoActionBar);
            final LayoutInflater inflater = LayoutInflater.from(context);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.contentView = inflater.inflate(ResourceLayouts.cb_prog_dialog, null, false);
            dialog.setContentView(dialog.contentView);
            dialog.titleView = dialog.contentView.findViewById(ResourceIds.dialog_title);
            ImageView progressLoader = dialog.contentView.findViewById(ResourceIds.payu_progress_loader);
            DialogUtils.startProgressAnimation(progressLoader, context);
            // Back press cancels the dialog, which also goes through dismiss. Outside touches do
            // not.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            instance = dialog;
        }
        return instance;
    }

    @Override
    public void dismiss() {
        // The shared reference is cleared before super.dismiss, so any getInstance call after this
        // builds a new dialog.
        DialogUtils.clearProgressAnimation();
        instance = null;
        super.dismiss();
    }

    @Override
    public void show() {
        // Repeated show calls on the shared instance are ignored while it is visible.
        if (!isShowing()) {
            super.show();
        }
    }
}
