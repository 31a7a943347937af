/*
 * Home screen logic: it shows the church's name and list, saves the preferred start screen and
 * toasts when an update is offered. RequestAppUpdate compares the store's offered version with the
 * installed one and reports the outcome to an UpdateResultListener. MainScrollActivity implements
 * that listener.
 */
package com.jalrevio.home.com.jalrevio.main_scroll

import android.app.ListActivity

import appupdate.UpdateInfo

import com.jalrevio.app.R
import com.jalrevio.commons.utils.showList
import com.jalrevio.commons.utils.toast
import com.jalrevio.old.commom_prefs.IgrejaInfo
import com.jalrevio.old.utils.Prefs

interface UpdateResultListener {
    fun onUpdateResult(disponivel: Boolean)
}

class RequestAppUpdate(val versionCode: Int) {

    companion object {
        fun handleUpdateResult(request: RequestAppUpdate?, listener: UpdateResultListener?, info: UpdateInfo?) =
            listener?.onUpdateResult(request != null && info != null && info.availableVersionCode > request.versionCode)
    }
}

class MainScrollActivity : ListActivity(), UpdateResultListener {

    override fun onUpdateResult(disponivel: Boolean) {
        // False shows nothing, so the absence of a toast means no update.
        if (disponivel) toast(getString(R.string.atualizacao_disponivel))
    }

    companion object {
        fun handleIgrejaInfo(activity: MainScrollActivity?, text: String?, info: IgrejaInfo?) {
            // This is saved even when the screen has gone. A null info stores null, which removes
            // the saved key.
            Prefs.igrejaTelaInicial = info?.telaInicial
            activity?.title = info?.nome
        }

        fun handleIgrejaList(activity: MainScrollActivity?, info: IgrejaInfo?, igrejas: List<*>?) = activity?.showList(null, igrejas)
    }
}
