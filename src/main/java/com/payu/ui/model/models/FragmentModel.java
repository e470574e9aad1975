/*
 * Wraps one fragment, fixed at construction, so it can be passed on as a single value.
 */
package com.payu.ui.model.models;

import androidx.fragment.app.Fragment;

/** A checkout screen to show. */
public class FragmentModel {
    private final Fragment fragment;

    public FragmentModel(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
