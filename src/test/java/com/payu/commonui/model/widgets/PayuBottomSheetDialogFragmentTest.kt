/*
 * Shows a PayuBottomSheetDialogFragment in a Robolectric activity and checks its life cycle
 * through its listener. The layout comes from the layoutId argument. The listener gets the
 * inflated view once the main looper runs, then a close notice when the dialog is cancelled. After
 * that, the fragment is gone from the fragment manager.
 */
package com.payu.commonui.model.widgets

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.h
import com.payu.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayuBottomSheetDialogFragmentTest {
    @Test
    fun inflatesItsLayoutArgumentAndReportsItsEvents() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = ArrayList<String>()
        val sheet = PayuBottomSheetDialogFragment()
        // The fragment reads the layout it inflates from this argument key.
        sheet.arguments = Bundle().apply { putInt("layoutId", R.layout.upi_otm_details_bottom_sheet) }
        sheet.listener = object : BottomSheetListener {
            override fun getInflatedView(view: View, sheet: PayuBottomSheetDialogFragment) {
                events.add("inflated " + view.findViewById<Button>(R.id.btnProceed).text)
            }

            override fun handleBottomSheetClose() {
                events.add("closed")
            }
        }
        sheet.show(activity.supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("inflated Proceed"), events)
        val dialog = sheet.dialog as h
        assertTrue(dialog.isShowing)
        // The sheet is expected not to be hideable and to use the bottom sheet dialog theme.
        assertFalse(dialog.f.hideable)
        assertEquals(R.style.PayU_BottomSheetDialogTheme, sheet.theme)

        // A cancel is reported to the listener as a close, and the fragment is removed once the
        // looper runs.
        dialog.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("inflated Proceed", "closed"), events)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertNull(activity.supportFragmentManager.findFragmentByTag("sheet"))
    }
}
