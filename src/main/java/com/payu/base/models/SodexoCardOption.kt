package com.payu.base.models

/**
 * A closed-loop wallet or card option; fetchedStatus is 1 once its balance is known, 0 if not, -1
 * while it is to be fetched. A saved Sodexo card is known by its sodexoSourceId.
 */
class SodexoCardOption : CardOption() {
    var walletUrn: String? = null
    var balance: String? = null
    var category: String? = null
    var fetchedStatus: Int = 0
    var isNewCard: Boolean = false
    var shouldSaveCard: Boolean = false
    var sodexoSourceId: String? = null
    @JvmField var loadAmount: String? = null

    fun setLoadAmount(amount: String?) {
        loadAmount = amount
    }
}
