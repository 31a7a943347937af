package com.jalrevio.old.activities.conta

import com.jalrevio.cells.ActionDispatcher

class UsuarioViewModel(private val repository: UsuarioRepository, val state: Any?) {

    fun refreshToken(callback: (Boolean) -> Unit) = repository.refreshToken(ActionDispatcher(20, this, callback))

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun handleFlag(viewModel: UsuarioViewModel?, callback: Function1<*, *>?, flag: Boolean) =
            (callback as ((Boolean) -> Any?)?)?.invoke(flag)
    }
}
