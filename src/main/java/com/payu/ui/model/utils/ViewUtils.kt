/*
 * Static UI helpers shared by the checkout's screens. A snackbar is a TextView added to the
 * activity's content frame and removed after three seconds. The progress dialog is one Dialog held
 * in a field, so show and hide calls pair up. Toolbar titles add an option's charge to the payment
 * amount, tooltips are popups dropped below an anchor, and a layout listener is attached and later
 * removed with the same returned instance.
 */
package com.payu.ui.model.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.ToolTipModel

/** Snackbars, the progress dialog, toolbar titles, the keyboard, tooltips and how views stand out. */
object ViewUtils {
    private const val SNACKBAR_MILLIS = 3000L
    /**
     * Only one dialog is kept; while it shows, further show calls do nothing, and hiding clears
     * the field so the next show builds a new one.
     */
    private var progressDialog: Dialog? = null

    /** Shows [msg] in a bar at the bottom of the activity, with its icon and background colour. */
    fun showSnackBar(msg: String?, drawableId: Int?, activity: Activity, colorId: Int? = null) {
        // Without a content frame the message is dropped.
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val bar = TextView(activity)
        bar.text = msg
        bar.setPadding(24, 24, 24, 24)
        bar.setCompoundDrawablesWithIntrinsicBounds(drawableId ?: 0, 0, 0, 0)
        // With no colorId the bar is 282828 with white text; with a colorId the bar takes that
        // colour and the text turns 282828.
        bar.setBackgroundColor(activity.getColor(colorId ?: R.color.payu_color_282828))
        bar.setTextColor(activity.getColor(if (colorId == null) android.R.color.white else R.color.payu_color_282828))
        content.addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        // Each bar removes itself after SNACKBAR_MILLIS; bars shown close together overlap at the
        // bottom until their own timeouts.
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
        // A missing or non-numeric amount counts as 0.0; amount "100" with charge 2.5 gives 102.5,
        // shown as "102.50".
        val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
        return context.getString(R.string.payu_pay_amount, Utils.formatAmount((amount + (additionalCharge ?: 0.0)).toString()))
    }

    fun hideSoftKeyboardFromToken(activity: Activity, view: View?) {
        // With no view, the window's decor view supplies the token, so the keyboard can be hidden
        // even when nothing has focus.
        inputMethods(activity).hideSoftInputFromWindow((view ?: activity.window.decorView).windowToken, 0)
    }

    fun hideSoftKeyboard(activity: Activity?) {
        activity?.let { hideSoftKeyboardFromToken(it, it.currentFocus) }
    }

    fun showSoftKeyboard(activity: Activity) {
        inputMethods(activity).showSoftInput(activity.currentFocus ?: activity.window.decorView, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun inputMethods(activity: Activity) = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** Shakes the view from side to side, to draw the eye to it. */
    fun shakeAnimationInView(view: View?) {
        // CycleInterpolator(3f) runs the 12-pixel sideways shift back and forth three times within
        // the 400 ms.
        view?.startAnimation(TranslateAnimation(0f, 12f, 0f, 0f).apply {
            duration = 400
            interpolator = CycleInterpolator(3f)
        })
    }

    fun enableView(view: View?) {
        view?.isEnabled = true
        view?.alpha = 1f
    }

    fun disableView(view: View?) {
        view?.isEnabled = false
        view?.alpha = 0.5f
    }

    /**
     * Outlines the view: in [primaryColor] (#RRGGBB) or else [colorId] when highlighted, in grey
     * when no colour is given.
     */
    fun updateStrokeColor(context: Context, view: View?, primaryColor: String? = null, colorId: Int? = null) {
        // A primaryColor that does not parse falls through to colorId, then to light grey; the new
        // drawable replaces the whole background with a 2 px stroke.
        val color = primaryColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            ?: colorId?.let { context.getColor(it) } ?: Color.LTGRAY
        view?.background = GradientDrawable().apply { setStroke(2, color) }
    }

    /** Keeps [maskView] over [observedLayout] while the layout changes; returns the listener to remove later. */
    fun attachViewTreeListener(observedLayout: View?, maskView: View?): ViewTreeObserver.OnGlobalLayoutListener {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Runs on every layout pass, so the mask's height follows the observed layout's
            // height.
            if (observedLayout != null) maskView?.layoutParams?.height = observedLayout.height
        }
        observedLayout?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        // This same instance must be passed to removeViewTreeListener, or the listener stays
        // registered.
        return listener
    }

    fun removeViewTreeListener(listener: ViewTreeObserver.OnGlobalLayoutListener?, observedLayout: View?) {
        observedLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }

    fun showTextToolTip(activity: Activity, anchor: View?, offset: Int?, toolTipModel: ToolTipModel) =
        showToolTip(anchor, TextView(activity).apply { text = toolTipModel.text; setPadding(16, 16, 16, 16) })

    fun showImageToolTip(activity: Activity, anchor: View?, offset: Int?, toolTipModel: ToolTipModel) =
        showToolTip(anchor, ImageView(activity).apply { setImageResource(toolTipModel.imageRes) })

    private fun showToolTip(anchor: View?, content: View) {
        // A null anchor shows nothing; otherwise the content, wrapped to its size, drops below the
        // anchor.
        anchor ?: return
        PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).showAsDropDown(anchor)
    }
}
