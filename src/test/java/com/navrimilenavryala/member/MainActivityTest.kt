/*
 * Starts MainActivity under Robolectric and checks that it stays open, with a view in its content
 * frame and its decor view shown.
 */
package com.navrimilenavryala.member

import android.view.ViewGroup
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsAndShowsItsWindow() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // A child in android.R.id.content means the activity put a view there.
        assertTrue(content.childCount > 0)
        assertTrue(activity.window.decorView.isShown)
    }
}
