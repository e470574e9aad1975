package com.payu.ui.view.fragments.olw;

import android.widget.ImageView;

/**
 * The checkout's wallet screen: its image view shows the wallet's logo.
 */
public class OlwFragment {
    public ImageView imageView;
}
