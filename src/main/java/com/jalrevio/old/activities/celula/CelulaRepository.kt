/*
 * Forwards a cell and its meetings to a two-argument callback, cast from an untyped Function2. A
 * null callback does nothing.
 */
package com.jalrevio.old.activities.celula

import com.jalrevio.old.commom_prefs.Celula

object DetalhesCelulaCallback {

    fun handleCelulaDetalhes(callback: Function2<*, *, *>?, celula: Celula?, reunioes: List<*>?) =
        (callback as ((Celula?, List<*>?) -> Any?)?)?.invoke(celula, reunioes)
}
