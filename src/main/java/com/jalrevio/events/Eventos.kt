package com.jalrevio.events

import android.app.Activity
import android.app.ListActivity
import android.os.Bundle

import com.jalrevio.commons.utils.showList
import com.jalrevio.old.activities.eventos.Evento
import com.jalrevio.old.activities.eventos.EventosAdapter

class EventoActivity : Activity()

class EscolhaIngressosActivity : ListActivity() {

    companion object {
        /** The event's name as the title, its ticket options in the list. */
        fun handleIngressos(activity: EscolhaIngressosActivity?, evento: Evento?, ingressos: List<*>?) = activity?.run {
            title = evento?.nome
            showList(null, ingressos)
        }
    }
}

class EventosActivity : ListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listAdapter = EventosAdapter(this)
    }
}

object `EventosActivity$adicionaScrollListener$1` {

    /** Appends the next page of events to the list. */
    @Suppress("UNCHECKED_CAST")
    fun handleEventos(activity: EventosActivity?, adapter: EventosAdapter?, eventos: List<*>?) =
        eventos?.let { adapter?.addAll(it as List<Evento>) }
}
