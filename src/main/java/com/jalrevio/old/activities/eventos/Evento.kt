/*
 * An event model whose toString is its name, so the plain adapter rows show event names.
 */
package com.jalrevio.old.activities.eventos

import android.content.Context
import android.widget.ArrayAdapter

class Evento(val nome: String) {
    override fun toString() = nome
}

class EventosAdapter(context: Context) : ArrayAdapter<Evento>(context, android.R.layout.simple_list_item_1)
