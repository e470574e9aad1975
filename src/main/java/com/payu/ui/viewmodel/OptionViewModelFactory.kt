package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes an [OptionViewModel] for a list screen, from the screen's arguments. */
class OptionViewModelFactory(
    private val application: Application,
    private val arguments: HashMap<String, Any>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = OptionViewModel(application, arguments) as T
}
