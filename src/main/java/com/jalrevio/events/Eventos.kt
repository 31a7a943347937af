/*
 * Event screens. The events list fills page by page: each page is appended, through
 * EventosScrollListener, to the adapter set up in onCreate. The ticket list is titled with its
 * event's name.
 */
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
        fun handleIngressos(activity: EscolhaIngressosActivity?, evento: Evento?, ingressos: List<*>?) = activity?.run {
            // The title is the event's name, or null when there is no event.
            title = evento?.nome
            showList(null, ingressos)
        }
    }
}

class EventosActivity : ListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter must exist before handleEventos runs, because pages are added to it.
        listAdapter = EventosAdapter(this)
    }
}

object EventosScrollListener {

    /**
     * Pages are appended, not swapped in, so two one-event pages give a count of 2. A null page is
     * skipped.
     */
    fun handleEventos(activity: EventosActivity?, adapter: EventosAdapter?, eventos: List<*>?) =
        eventos?.let { adapter?.addAll(it as List<Evento>) }
}
