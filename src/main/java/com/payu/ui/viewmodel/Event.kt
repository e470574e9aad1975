package com.payu.ui.viewmodel

/** A value to be acted on once: the first read of [contentIfNotHandled] takes it, later reads get null. */
class Event<out T>(private val content: T) {
    private var hasBeenHandled = false

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }
}
