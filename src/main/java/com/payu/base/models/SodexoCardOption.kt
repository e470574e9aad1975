package com.payu.base.models

/**
 * A closed-loop wallet or card option; fetchedStatus is 1 once its balance is known, 0 if not, -1
 * while it is to be fetched.
 */
class SodexoCardOption : PaymentOption() {
    var walletUrn: String? = null
    var balance: String? = null
    var category: String? = null
    var fetchedStatus: Int = 0
}
