package com.payu.ui.model.models;

/** A message for the checkout's snack bar, with its icon. */
public class SnackBarModel {
    private final String message;
    private final int icon;

    public SnackBarModel(String message, int icon) {
        this.message = message;
        this.icon = icon;
    }

    public String getMessage() { return message; }
    public int getIcon() { return icon; }
}
