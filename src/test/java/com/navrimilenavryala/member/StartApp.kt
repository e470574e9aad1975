package com.navrimilenavryala.member

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.payu.ui.view.fragments.CheckoutTestSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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

    /** Opens MainActivity, then sends Dart's open call through its messenger for merchant1's net banking list, for 1000. */
    @Test
    fun startCheckout() {
        val checkout = object : CheckoutTestSupport() {}.open(mapOf("key" to "merchant1", "amount" to "1000", "txnid" to "txn1", "paymentType" to "NB"))!!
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
