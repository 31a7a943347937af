/*
 * The prayer-request screen. On success it toasts the caller's message and closes. Otherwise it
 * stays open and toasts the server's message, which may be null; a null response also takes this
 * path.
 */
package com.jalrevio.prayer

import android.app.Activity

import com.jalrevio.commons.utils.toast
import com.jalrevio.old.api.response.Response

class OracaoActivity : Activity() {

    companion object {
        fun handleResponse(activity: OracaoActivity?, mensagem: String?, response: Response?) = activity?.run {
            if (response?.success == true) {
                toast(mensagem)
                finish()
            } else {
                toast(response?.message)
            }
        }
    }
}
