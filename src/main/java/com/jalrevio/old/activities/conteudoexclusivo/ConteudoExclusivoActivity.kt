/*
 * An exclusive-content list. handleConteudo closes the loading dialog and shows the items, or an
 * empty list when none arrive.
 */
package com.jalrevio.old.activities.conteudoexclusivo

import android.app.ListActivity
import android.app.ProgressDialog

import com.jalrevio.commons.utils.showList

class ConteudoExclusivoActivity : ListActivity() {

    companion object {
        fun handleConteudo(activity: ConteudoExclusivoActivity?, progress: ProgressDialog?, conteudos: List<*>?) =
            activity?.showList(progress, conteudos)
    }
}
