package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.ImageDetails;

/** A checkout screen's state: the payment option's image. */
public class q {
    public final MutableLiveData<ImageDetails> E = new MutableLiveData<>();
}
