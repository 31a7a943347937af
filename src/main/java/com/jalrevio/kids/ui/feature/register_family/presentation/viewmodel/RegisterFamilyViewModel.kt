/*
 * Publishes a registration result to the given LiveData. A null result is published as null, and a
 * null LiveData does nothing.
 */
package com.jalrevio.kids.ui.feature.register_family.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

class RegisterFamilyViewModel {

    companion object {
        fun handleFamily(liveData: MutableLiveData<String>?, viewModel: RegisterFamilyViewModel?, result: String?) {
            liveData?.value = result
        }
    }
}
