package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

/** A checkout fragment that a merged helper is made for. */
public class B extends Fragment {
}
