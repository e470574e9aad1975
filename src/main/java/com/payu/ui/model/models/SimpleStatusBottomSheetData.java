package com.payu.ui.model.models;

import com.payu.base.models.OlwPaymentOption;

import kotlin.jvm.functions.Function0;

/**
 * What the wallet's status sheet shows (title, subtitle, icon, background colour) and for how long,
 * and what runs when it is dismissed; once closed, a postDelayAction runs if one is set, or else after
 * an MPIN was set the payment goes on.
 */
public class SimpleStatusBottomSheetData {
    private final String title;
    private final String subTitle;
    private final int icon;
    private final int backgroundColor;
    private final long duration;
    private final boolean isSetMPinSuccess;
    private final OlwPaymentOption paymentOption;
    private final Function0<?> onDismiss;
    private Function0<?> postDelayAction;

    public SimpleStatusBottomSheetData(String title, String subTitle, int icon, int backgroundColor, long duration,
                                       boolean isSetMPinSuccess, OlwPaymentOption paymentOption, Function0<?> onDismiss) {
        this.title = title;
        this.subTitle = subTitle;
        this.icon = icon;
        this.backgroundColor = backgroundColor;
        this.duration = duration;
        this.isSetMPinSuccess = isSetMPinSuccess;
        this.paymentOption = paymentOption;
        this.onDismiss = onDismiss;
    }

    public String getTitle() { return title; }
    public String getSubTitle() { return subTitle; }
    public int getIcon() { return icon; }
    public int getBackgroundColor() { return backgroundColor; }
    public long getDuration() { return duration; }
    public boolean isSetMPinSuccess() { return isSetMPinSuccess; }
    public OlwPaymentOption getPaymentOption() { return paymentOption; }
    public Function0<?> getOnDismiss() { return onDismiss; }
    public Function0<?> getPostDelayAction() { return postDelayAction; }
    public void setPostDelayAction(Function0<?> postDelayAction) { this.postDelayAction = postDelayAction; }
}
