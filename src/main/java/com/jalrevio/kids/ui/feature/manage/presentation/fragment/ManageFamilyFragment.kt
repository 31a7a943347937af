/*
 * Reports a family-management outcome as a toast. An Error state shows its own message; any other
 * state, or null, shows the caller's mensagem.
 */
package com.jalrevio.kids.ui.feature.manage.presentation.fragment

import android.app.Fragment

import com.jalrevio.commons.base.BaseState
import com.jalrevio.commons.utils.toast

class ManageFamilyFragment : Fragment() {

    companion object {
        fun handleState(fragment: ManageFamilyFragment?, mensagem: String?, state: BaseState?) =
            fragment?.activity?.toast(if (state is BaseState.Error) state.message else mensagem)
    }
}
