package com.payu.ui.view.fragments.olw;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * The checkout's wallet screen: its image view shows the wallet's logo.
 */
public class OlwFragment extends Fragment {
    public ImageView imageView;
}
