package com.navrimilenavryala.member

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.view.activities.CheckoutActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Not a test: the README's start commands run it to start the app under Robolectric (create,
 * start, resume) and write a picture of its window to target/MainActivity.png, or to open the
 * checkout from it and write target/CheckoutActivity.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val window: View = activity.window.decorView
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val file = File("target/MainActivity.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("MainActivity is resumed; its window is in " + file.absolutePath)
    }

    /** Opens the checkout from the launcher on a net banking list of three banks, for 1000. */
    @Test
    fun startCheckout() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val banks = arrayListOf("HDFC Bank" to "HDFB", "ICICI Bank" to "ICIB", "SBI" to "SBIB").map { (name, code) ->
            PaymentOption().apply { bankName = name; paymentType = PaymentType.NB; otherParams = hashMapOf("bankCode" to code) }
        }
        val arguments = Bundle().apply {
            putParcelableArrayList("allBanksList", ArrayList(banks))
            putSerializable("paymentType", PaymentType.NB)
        }
        main.startCheckout(PayUPaymentParams().apply { amount = "1000" }, arguments) { model, _ -> println("Chosen: " + model.paymentOption?.bankName) }
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val window: View = checkout.window.decorView
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val file = File("target/CheckoutActivity.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("CheckoutActivity is resumed; its window is in " + file.absolutePath)
    }
}
