package com.payu.base.models;

/** How the app wants the checkout to look: its primary colour (#RRGGBB). */
public class UiConfig {
    private String primaryColor;

    public String getPrimaryColor() { return primaryColor; }
    public void setPrimaryColor(String primaryColor) { this.primaryColor = primaryColor; }
}
