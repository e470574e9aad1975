package com.payu.ui.view.activities

import android.view.ViewGroup
import com.payu.base.models.InternalConfig
import com.payu.base.models.OfferInfo
import com.payu.base.models.PaymentType
import com.payu.base.models.SelectedOfferInfo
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
        InternalConfig.selectedOfferInfo = SelectedOfferInfo().apply {
            offerMap["A"] = OfferInfo("A", "10% off", "On Ola Money")
            offerMap["B"] = OfferInfo("B", "Cashback", null)
            isSkuOffer = true
        }
        val activity = start(listArguments(arrayListOf(option("Ola Money", "OLAM", PaymentType.WALLET)), PaymentType.WALLET))
        activity.clickRow("Ola Money")
        val sheet = activity.supportFragmentManager.findFragmentByTag(CheckoutActivity.SKU_SHEET_TAG)!!
        assertEquals(listOf("Offers", "10% off\nOn Ola Money", "Cashback"), texts(sheet.view!!))
        (sheet.view as ViewGroup).getChildAt(2).performClick()
        idle()
        assertEquals("B", InternalConfig.appliedCouponOfferKey)
        assertNull(activity.supportFragmentManager.findFragmentByTag(CheckoutActivity.SKU_SHEET_TAG))
    }
}
