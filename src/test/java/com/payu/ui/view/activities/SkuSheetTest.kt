/*
 * Checks the SKU offer sheet of the wallet list at an amount of 1500. Tapping Ola Money opens a
 * sheet listing the offer; tapping its row applies coupon SKU1, closes the sheet and logs one
 * offer line to CheckoutAnalytics. At 2000 the same tap opens no sheet, since the regular offer
 * there does not name Ola Money.
 */
package com.payu.ui.view.activities

import android.view.ViewGroup
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentType
import com.payu.ui.view.fragments.CheckoutTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SkuSheetTest : CheckoutTestSupport() {
    @Test
    fun theSheetOfAWalletListsTheOffersInForceAndAppliesTheOneChosen() {
        reset()
        val activity = openList("WALLET", "amount" to "1500")
        // Right after a wallet that the SKU offer does not hold for.
        activity.clickRow("Other wallet")
        activity.clickRow("Ola Money")
        val sheet = activity.supportFragmentManager.findFragmentByTag(CheckoutActivity.SKU_SHEET_TAG)!!
        assertEquals(listOf("Offers", "Cashback\nOn Ola Money"), texts(sheet.view!!))
        // The log is cleared just before the tap, so the filter sees only lines written by
        // choosing the offer.
        ShadowLog.clear()
        (sheet.view as ViewGroup).getChildAt(1).performClick()
        // The coupon and the sheet's removal are checked only after idle, which they are expected
        // to wait for.
        idle()
        assertEquals("SKU1", InternalConfig.appliedCouponOfferKey)
        assertNull(activity.supportFragmentManager.findFragmentByTag(CheckoutActivity.SKU_SHEET_TAG))
        // Exactly one offer valid line is expected, and it names Ola Money.
        assertEquals(listOf("offer valid for option Ola Money"), ShadowLog.getLogsForTag("CheckoutAnalytics").map { it.msg }.filter { it.startsWith("offer valid") })

        // A regular offer that does not name Ola Money opens no sheet.
        val regular = openList("WALLET", "amount" to "2000")
        regular.clickRow("Ola Money")
        assertNull(regular.supportFragmentManager.findFragmentByTag(CheckoutActivity.SKU_SHEET_TAG))
    }
}
