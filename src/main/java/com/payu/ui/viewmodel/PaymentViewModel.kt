package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.ImageDetails
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.UPIOption

/**
 * One payment option's screen: the option and its offers, what the input field holds, and the
 * events of the screen's views.
 */
class PaymentViewModel(application: Application) : AndroidViewModel(application) {
    var paymentModel: PaymentModel? = null
        set(value) {
            field = value
            selectedPaymentOption = value?.paymentOption
            paymentOptions = value?.paymentOption?.optionList
        }
    var paymentOptions: ArrayList<PaymentOption>? = null
    var selectedPaymentOption: PaymentOption? = null

    val hideKeyboard = MutableLiveData<Boolean>()
    val showInputError = MutableLiveData<Boolean>()
    val showProgress = MutableLiveData<Boolean>()
    val title = MutableLiveData<String?>()
    val inputText = MutableLiveData<String>()
    val inputMaxLength = MutableLiveData<Int>()
    val showMessage = MutableLiveData<Boolean>()
    val message = MutableLiveData<String?>()
    val messageColor = MutableLiveData<Int>()
    val infoMessage = MutableLiveData<String?>()
    val shakeInputError = MutableLiveData<Boolean>()
    val showOffers = MutableLiveData<Boolean>()
    val cursorPosition = MutableLiveData<Int>()
    val showOfferDetails = MutableLiveData<Boolean?>()
    val notice = MutableLiveData<String?>()
    val showBottomView = MutableLiveData<Boolean>()
    val paymentOptionError = MutableLiveData<Boolean?>()
    val fieldText = MutableLiveData<String?>()
    val footer = MutableLiveData<String?>()
    val showLoader = MutableLiveData<Boolean>()
    val logo = MutableLiveData<ImageDetails>()
    val inputType = MutableLiveData<Int>()
    val reselectOption = MutableLiveData<Boolean>()
    val submitEnabled = MutableLiveData<Boolean>()

    /** The input as last checked, and whether it was valid. */
    private var input = ""
    private var isInputValid = false

    /**
     * Checks the input against what the option asks for: a VPA (name@handle), a 10-digit mobile
     * number, or either. Submitting is enabled only for a valid input, which also shows the bottom
     * view; [removeErrors] hides the input error.
     */
    fun onInputChanged(text: String, removeErrors: Boolean = true) {
        val isVpa = VPA.matches(text)
        val isMobile = MOBILE.matches(text)
        val valid = when (paymentModel?.paymentFlowState?.paymentState) {
            PaymentState.VPAEligibility -> isVpa
            PaymentState.MobileEligibility -> isMobile
            else -> isVpa || isMobile
        }
        input = text
        isInputValid = valid
        if (removeErrors) showInputError.value = false
        submitEnabled.value = valid
        if (valid) showBottomView.value = true
    }

    /**
     * Submits the input: a mistake shows the input's error; a valid input goes on the option (a
     * VPA as its VPA, else as its phone number), which is returned to pay with.
     */
    fun submit(): PaymentOption? {
        if (!isInputValid) {
            showInputError.value = true
            shakeInputError.value = true
            return null
        }
        hideKeyboard.value = true
        return selectedPaymentOption?.apply { if (VPA.matches(input)) (this as? UPIOption)?.vpa = input else phoneNumber = input }
    }

    private companion object {
        val VPA = Regex("[\\w.-]+@[\\w]+")
        val MOBILE = Regex("[6-9]\\d{9}")
    }
}
