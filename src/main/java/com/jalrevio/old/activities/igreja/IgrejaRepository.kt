/*
 * Church data. IgrejaMenuCallback stores a fetched menu on the repository, and
 * LocaisPesquisaActivity dismisses its dialog and then lists the places found.
 */
package com.jalrevio.old.activities.igreja

import android.app.ListActivity
import android.app.ProgressDialog

import com.jalrevio.commons.utils.showList

import org.jetbrains.anko.AnkoAsyncContext

class IgrejaRepository {
    /**
     * The last menu received, null until one arrives. Each callback replaces it, and a null menu
     * clears it.
     */
    var menu: List<*>? = null
}

object IgrejaMenuCallback {

    fun handleMenu(repository: IgrejaRepository?, menu: List<*>?, context: AnkoAsyncContext<*>?) {
        repository?.menu = menu
    }
}

class LocaisPesquisaActivity : ListActivity() {

    companion object {
        fun handleLocais(progress: ProgressDialog?, activity: LocaisPesquisaActivity?, locais: List<*>?) = activity?.showList(progress, locais)
    }
}
