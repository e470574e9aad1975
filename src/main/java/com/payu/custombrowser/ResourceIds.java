package com.payu.custombrowser;

/**
 * The custom browser's view ids, copied from R.id when this class is first used.
 */
public abstract class ResourceIds {
    public static int dialog_title = R.id.dialog_title;

    public static int payu_progress_loader = R.id.payu_progress_loader;
}
