package com.payu.ui.model.models

/** A tooltip's text, or its image (a drawable resource). */
class ToolTipModel(val text: String? = null, val imageRes: Int = 0)
