/*
 * Fills in a rounded-corner bottom sheet that asks the user to accept a mandate. When the sheet
 * passes in its inflated view, getInflatedView finds the amount, validity, consent-text and
 * proceed views and writes text into them. The amount appears in bold after a prefix, the start
 * and end dates are reformatted from yyyy-MM-dd to dd MMM yyyy, and the consent sentence gets
 * colored spans. Callers set termsClickListener and privacyClickListener, which taps are forwarded
 * to.
 */
package com.payu.ui.view.customViews

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

class MandateBottomSheetListener : RoundedCornerBottomSheet.OnBottomSheetListener {

    /**
     * These view fields stay null until getInflatedView runs, and each call assigns them again.
     */
    var proceedButton: Button? = null
    /**
     * Invoked from the proceed button's click handler after the sheet is dismissed; if it is null,
     * that tap only dismisses the sheet.
     */
    var termsClickListener: View.OnClickListener? = null
    /**
     * Invoked when any part of the consent text view is tapped; if it is null, the tap does
     * nothing.
     */
    var privacyClickListener: View.OnClickListener? = null
    var mandateAmountView: TextView? = null
    var validityView: TextView? = null
    var privacyPolicyView: TextView? = null

    override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {


        mandateAmountView = view.findViewById(R.id.tvMandateAmountValue)
        validityView = view.findViewById(R.id.tvValidityValue)
        proceedButton = view.findViewById(R.id.btnProceed)
        privacyPolicyView = view.findViewById(R.id.tvPrivacyPolicy)

        val context = view.context
        // An amount that is missing or not numeric, such as "abc", becomes 0.0, so formatting
        // still runs.
        val amountValue = SdkUiInitializer.apiLayer
            ?.payUPaymentParams
            ?.amount
            ?.toDoubleOrNull() ?: 0.0
        val formattedAmount = Utils.getFormattedAmount(amountValue, context)
        val spannableAmount = SpannableStringBuilder()
            .append(context.getString(R.string.payu_upto))
            .append(" ")

        val boldSpan = StyleSpan(Typeface.BOLD)
        // The start index is read after the prefix and space are appended, so the bold span covers
        // only the amount; a 5-character prefix plus space gives start 6.
        val start = spannableAmount.length
        spannableAmount.append(formattedAmount)
        spannableAmount.setSpan(
            boldSpan,
            start,
            spannableAmount.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The !! throws if the layout has no tvMandateAmountValue view.
        mandateAmountView!!.text = spannableAmount

        val startDate =
            SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams?.paymentStartDate
        val formattedStartDate = Utils.formatDate(startDate, "yyyy-MM-dd", "dd MMM yyyy")
        val endDate =
            SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams?.paymentEndDate
        val formattedEndDate = Utils.formatDate(endDate, "yyyy-MM-dd", "dd MMM yyyy")

        // The formatted start date and end date fill the resource's format arguments in that
        // order.
        validityView!!.text=context.getString(
            R.string.payu_otm_validity_value,
            formattedStartDate,
            formattedEndDate
        )


        val spannableText = SpannableStringBuilder()
            .append(context.getString(R.string.payu_proceeding_agree))
            .append(" ")

// "Terms" (custom styled)
        val termsColor = context.resources.getColor(R.color.payu_color_282828)
        val termsSpan = ForegroundColorSpan(termsColor)
        // The start index is read before the word is appended and the end is the new length, so
        // the color covers exactly that word.
        val termsStart = spannableText.length
        spannableText.append(context.getString(R.string.payu_terms))
        spannableText.setSpan(
            termsSpan,
            termsStart,
            spannableText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

// " and " (left unstyled)
        spannableText.append(" ")
            .append(context.getString(R.string.payu_and))
            .append(" ")

// "Privacy Policy" (custom styled)
        val privacyColor = context.resources.getColor(R.color.payu_color_282828)
        val privacySpan = ForegroundColorSpan(privacyColor)
        val privacyStart = spannableText.length
        spannableText.append(context.getString(R.string.payu_privacy_policy))
        spannableText.setSpan(
            privacySpan,
            privacyStart,
            spannableText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        privacyPolicyView!!.text = spannableText
        // The listener field is read at tap time, so assigning it after inflation still takes
        // effect.
        privacyPolicyView!!.setOnClickListener {
            privacyClickListener?.onClick(it)
        }

        // The sheet is dismissed first, then termsClickListener receives the button as its view.
        proceedButton!!.setOnClickListener {
            sheet.dismiss()
            termsClickListener?.onClick(it)
        }
    }

    /**
     * Close, attach and detach need no handling in this listener.
     */
    override fun handleBottomSheetClose() {

    }

    override fun bottomSheetAttach() {

    }

    override fun bottomSheetDetach() {

    }
}
