package com.payu.custombrowser;

/**
 * The custom browser's layout ids, copied from R.layout when this class is first used.
 */
public abstract class ResourceLayouts {
    public static int cb_prog_dialog = R.layout.cb_prog_dialog;
}
