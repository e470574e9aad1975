package com.payu.base.listeners;

/** Told whether a saved payment option was deleted. */
public interface OnDeleteSavedOptionListener {
    void onDeleteSavedOption(boolean deleted, String message);
}
