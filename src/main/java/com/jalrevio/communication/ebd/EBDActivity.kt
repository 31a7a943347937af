/*
 * Shows a description on the EBD screen: handleDescricao sets the description's title as the
 * screen title and its text as the only view.
 */
package com.jalrevio.communication.ebd

import android.app.Activity

import com.jalrevio.commons.utils.showItem

class EbdDescricao(val titulo: String, val texto: String)

class EBDActivity : Activity() {

    companion object {
        /**
         * A null description still replaces the view, leaving the title and the text null.
         */
        fun handleDescricao(activity: EBDActivity?, slug: String?, descricao: EbdDescricao?) =
            activity?.showItem(descricao?.titulo, descricao?.texto)
    }
}
