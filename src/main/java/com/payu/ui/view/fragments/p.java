package com.payu.ui.view.fragments;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/** A checkout screen with a payment option's icon. */
public class p extends Fragment {
    public ImageView y0;
}
