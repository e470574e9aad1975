/*
 * Tests how a BitmapDispatcher, passed to the asset manager as its callback, turns asset image
 * details into the base module's ImageDetails for an OnFetchImageListener. The second constructor
 * argument changes its behaviour. With 0, delivery waits for the main looper. With 1, an answer
 * with no image and one with no drawable type are both dropped. With 2, every answer is forwarded
 * and its drawable type is mapped across.
 */
package com.payu.checkoutpro.layers

import android.graphics.Bitmap
import android.graphics.drawable.PictureDrawable
import android.os.Looper
import com.payu.assetprovider.AssetManager
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.DrawableType
import com.payu.base.models.ImageDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.payu.assetprovider.enums.DrawableType as AssetDrawableType
import com.payu.assetprovider.model.ImageDetails as AssetImageDetails

@RunWith(RobolectricTestRunner::class)
class BitmapDispatcherTest {
    /**
     * The listener records every delivery in order, and the tests run on the main looper thread.
     */
    private val received = ArrayList<ImageDetails>()
    private val listener = OnFetchImageListener { received.add(it) }
    private val manager get() = AssetManager.getInstance(RuntimeEnvironment.getApplication())

    @Test
    fun mainThreadModePostsTheLogoToTheListener() {
        manager["HDFC", BitmapDispatcher(listener, 0)]
        // Nothing has arrived before the looper runs, so delivery was posted rather than made
        // inline.
        assertTrue(received.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DrawableType.Bitmap, received.single().drawableType)
        assertTrue(received.single().image is Bitmap)
    }

    @Test
    fun checkedModeDeliversOnlyAnImageWithItsType() {
        val dispatcher = BitmapDispatcher(listener, 1)
        manager["AMEX", dispatcher]
        manager.getBitmapFromURL("", 0L, 0, dispatcher)
        // A picture with no drawable type, which this mode is expected to drop.
        dispatcher.onBitmapReceived("x", AssetImageDetails(drawableType = null, icon = PictureDrawable(null)))
        assertEquals(DrawableType.Bitmap, received.single().drawableType)
        assertTrue(received.single().image is Bitmap)
    }

    @Test
    fun uncheckedModeDeliversEachAnswerAndMapsItsType() {
        val dispatcher = BitmapDispatcher(listener, 2)
        val picture = PictureDrawable(null)
        manager["VISA", dispatcher]
        manager.getBitmapFromURL("", 0L, 0, dispatcher)
        dispatcher.onBitmapReceived("x", AssetImageDetails(drawableType = AssetDrawableType.PictureDrawable, icon = picture))
        // The empty-URL answer is expected with the Bitmap type even though its image is null.
        assertEquals(listOf(DrawableType.Bitmap, DrawableType.Bitmap, DrawableType.PictureDrawable), received.map { it.drawableType })
        assertTrue(received[0].image is Bitmap)
        assertEquals(listOf(null, picture), received.drop(1).map { it.image })
    }
}
