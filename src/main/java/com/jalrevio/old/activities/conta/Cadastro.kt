/*
 * Account screens. AtualizaDadosFragment closes its host after a successful update, and
 * CadastroEnderecoActivity fills a country spinner and preselects one country.
 */
package com.jalrevio.old.activities.conta

import android.app.Activity
import android.app.Fragment
import android.app.ProgressDialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Spinner

class AtualizaDadosFragment : Fragment() {

    companion object {
        fun handleAtualiza(progress: ProgressDialog?, fragment: AtualizaDadosFragment?, ok: Boolean) {
            progress?.dismiss()
            // False keeps the screen open; the test checks that the host is not finishing.
            if (ok) fragment?.activity?.finish()
        }
    }
}

data class ObjetoSpinnerPais(val nome: String) {
    /**
     * The spinner shows each row through toString, so a row shows just the country name.
     */
    override fun toString() = nome
}

class CadastroEnderecoActivity : Activity() {

    /**
     * Lazy because the Spinner needs the activity as its context. It is first made in onCreate,
     * when setContentView uses it.
     */
    val paises by lazy { Spinner(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(paises)
    }

    companion object {
        fun handlePaises(activity: CadastroEnderecoActivity?, pais: ObjetoSpinnerPais?, paises: List<*>?) {
            activity?.paises?.run {
                adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, paises.orEmpty())
                // indexOf uses data-class equality, so a new object with the same name is found:
                // "Brasil" in [Angola, Brasil] selects 1. A country that is not in the list gives
                // -1.
                setSelection(paises.orEmpty().indexOf(pais))
            }
        }
    }
}
