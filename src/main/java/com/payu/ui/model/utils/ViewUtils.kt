package com.payu.ui.model.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer

/** Snackbars, the progress dialog and toolbar titles. */
object ViewUtils {
    private const val SNACKBAR_MILLIS = 3000L
    private var progressDialog: Dialog? = null

    /** Shows [msg] in a bar at the bottom of the activity, with its icon and background colour. */
    fun showSnackBar(msg: String?, drawableId: Int?, activity: Activity, colorId: Int? = null) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val bar = TextView(activity)
        bar.text = msg
        bar.setPadding(24, 24, 24, 24)
        bar.setCompoundDrawablesWithIntrinsicBounds(drawableId ?: 0, 0, 0, 0)
        bar.setBackgroundColor(activity.getColor(colorId ?: R.color.payu_color_282828))
        bar.setTextColor(activity.getColor(if (colorId == null) android.R.color.white else R.color.payu_color_282828))
        content.addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        bar.postDelayed({ content.removeView(bar) }, SNACKBAR_MILLIS)
    }

    fun showProgressDialog(context: Context?) {
        if (context == null || progressDialog?.isShowing == true) return
        progressDialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /** The title of the next screen's toolbar: the amount to pay with the option's charge. */
    fun getToolbar(context: Context, additionalCharge: Double?): String {
        val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
        return context.getString(R.string.payu_pay_amount, Utils.formatAmount((amount + (additionalCharge ?: 0.0)).toString()))
    }
}
