package com.payu.custombrowser;

/**
 * The custom browser's style ids, copied from R.style when this class is first used.
 */
public abstract class ResourceStyles {
    public static int Theme_AppCompat_Light_NoActionBar = R.style.Theme_AppCompat_Light_NoActionBar;
}
