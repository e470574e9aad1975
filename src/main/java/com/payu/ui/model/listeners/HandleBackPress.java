package com.payu.ui.model.listeners;

/** A checkout screen's back key. */
public interface HandleBackPress {
    void onBackPressed();
}
