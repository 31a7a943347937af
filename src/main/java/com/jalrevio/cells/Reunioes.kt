/*
 * Result handlers for the cell and meeting screens: each static handle function takes a screen
 * that may be null, some request context and the fetched result, and applies the result to that
 * screen. A null screen makes the handler do nothing to it, so a result that arrives after its
 * screen has gone is dropped. Where a ProgressDialog is passed, it is dismissed first. Results
 * move from a cell search to its list, from a reported meeting to closing the report screen, and
 * from a chosen meeting to ReuniaoActivity, which gets both ids as extras.
 */
package com.jalrevio.cells

import android.app.Activity
import android.app.Fragment
import android.app.ListActivity
import android.app.ProgressDialog
import android.content.Intent

import com.jalrevio.app.R
import com.jalrevio.commons.utils.showItem
import com.jalrevio.commons.utils.showList
import com.jalrevio.commons.utils.toast
import com.jalrevio.old.commom_prefs.Celula
import com.jalrevio.old.commom_prefs.ReuniaoCelula
import com.jalrevio.old.commom_prefs.Usuario

class BuscaCelulasActivity : ListActivity() {

    companion object {
        /**
         * The search text becomes the title. A null list shows as an empty list, because showList
         * falls back to orEmpty.
         */
        fun handleCelulas(busca: String?, activity: BuscaCelulasActivity?, celulas: List<*>?) = activity?.run {
            title = busca
            showList(null, celulas)
        }
    }
}

class ReportarReuniaoActivity : Activity() {

    companion object {
        fun handleReuniao(progress: ProgressDialog?, activity: ReportarReuniaoActivity?, reuniao: ReuniaoCelula?) {
            progress?.dismiss()
            // Only a non-null meeting counts as saved: the screen then returns RESULT_OK (-1,
            // which the test reads) and closes. A null meeting leaves the screen open, with its
            // dialog already gone.
            if (reuniao != null) activity?.run {
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}

class ReportarReuniaoVisitantesFragment : Fragment() {

    /**
     * Visitors found so far. Each found user adds one entry, and nothing here removes entries.
     */
    val visitantes = mutableListOf<Usuario>()

    companion object {
        fun handleUsuario(busca: String?, fragment: ReportarReuniaoVisitantesFragment?, usuario: Usuario?) {
            // A found user is appended. A null user toasts the not-found text with the search
            // term, so busca "Bia" gives a message naming Bia.
            if (usuario != null) fragment?.visitantes?.add(usuario)
            else fragment?.activity?.run { toast(getString(R.string.usuario_nao_encontrado, busca)) }
        }
    }
}

class ReuniaoActivity : Activity() {

    companion object {
        fun handleReuniao(progress: ProgressDialog?, activity: ReuniaoActivity?, reuniao: ReuniaoCelula?) {
            progress?.dismiss()
            // A null meeting still calls showItem, which leaves the title and the text null.
            activity?.showItem(reuniao?.tema, reuniao?.data)
        }
    }
}

class ReunioesActivity : Activity() {

    companion object {
        /**
         * Both ids travel as extras under idCelula and idReuniao. The test reads them back, sorted
         * by key, as [1, 2] for cell 1 and meeting 2.
         */
        fun handleReunioes(activity: ReunioesActivity?, celula: Celula?, reuniao: ReuniaoCelula?) = activity?.startActivity(
            Intent(activity, ReuniaoActivity::class.java).putExtra("idCelula", celula?.id).putExtra("idReuniao", reuniao?.id)
        )
    }
}
