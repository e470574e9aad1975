package com.payu.ui.view.fragments.olw

/** The wallet sheet is loading. */
open class OlwLoaderState
