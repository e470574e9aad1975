package com.payu.crashlogger

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

/**
 * Loads drawable resources, giving null for an id that can't be loaded.
 */
object DrawableHelper {
    fun getDrawable(context: Context, drawableId: Int): Drawable? =
        try {
            context.getDrawable(drawableId)
        } catch (e: Resources.NotFoundException) {
            null
        }
}
