package com.payu.ui.model.models

import com.payu.ui.view.fragments.olw.OlwLoaderState

/** The wallet sheet is loading, with a message to show. */
class BottomSheetLoaderData(val message: String) : OlwLoaderState()
