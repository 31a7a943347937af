package com.jalrevio.kids.ui.feature.register_family.presentation.viewmodel

import androidx.lifecycle.c0_2

class RegisterFamilyViewModel {

    companion object {
        fun handleFamily(liveData: c0_2?, viewModel: RegisterFamilyViewModel?, result: String?) {
            liveData?.value = result
        }
    }
}
