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

@RunWith(RobolectricTestRunner::class)
class SkuSheetTest : CheckoutTestSupport() {
    @Test
    fun theSheetOfAWalletListsTheOffersInForceAndAppliesTheOneChosen() {
        reset()
        val activity = openList("WALLET", "amount" to "1500")
        activity.clickRow("Ola Money")
        val sheet = activity.supportFragmentManager.findFragmentByTag(CheckoutActivity.SKU_SHEET_TAG)!!
        assertEquals(listOf("Offers", "Cashback\nOn Ola Money"), texts(sheet.view!!))
        (sheet.view as ViewGroup).getChildAt(1).performClick()
        idle()
        assertEquals("SKU1", InternalConfig.appliedCouponOfferKey)
        assertNull(activity.supportFragmentManager.findFragmentByTag(CheckoutActivity.SKU_SHEET_TAG))
    }
}
