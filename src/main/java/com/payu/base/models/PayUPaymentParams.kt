package com.payu.base.models

/**
 * The merchant's payment params; additionalParams holds the optional ones by name (e.g. walletUrn).
 */
class PayUPaymentParams {
    var additionalParams: HashMap<String, Any?>? = null
}
