/*
 * Refreshes the logged-in user's token. UsuarioViewModel hands the caller's callback to
 * UsuarioRepository wrapped in an ActionDispatcher, and the repository posts the stored token to
 * the API. A response that carries a token saves it to Prefs before the callback gets true. A
 * response without a token, or a network failure, gives false and leaves the old token in place.
 */
package com.jalrevio.old.activities.conta

import com.jalrevio.cells.ActionDispatcher
import com.jalrevio.commons.utils.BuildConfigInfo
import com.jalrevio.old.api.API
import com.jalrevio.old.pagamento.CardDatabase
import com.jalrevio.old.utils.Prefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UsuarioRepository(val api: API, val cardDatabase: CardDatabase, val buildConfigInfo: BuildConfigInfo) {

    fun refreshToken(onResult: (Boolean) -> Any?) {
        api.refreshToken(Prefs.token).enqueue(object : Callback<Map<String, String>> {
            override fun onResponse(call: Call<Map<String, String>>, response: Response<Map<String, String>>) {
                // also saves the token before the null check, so the callback already finds the
                // new token in Prefs. An error status has no body and gives false.
                onResult(response.body()?.get("token")?.also { Prefs.token = it } != null)
            }

            override fun onFailure(call: Call<Map<String, String>>, t: Throwable) {
                onResult(false)
            }
        })
    }
}

class UsuarioViewModel(private val repository: UsuarioRepository, state: Any?) {

    fun refreshToken(callback: (Boolean) -> Unit) = repository.refreshToken(ActionDispatcher(20, this, callback))

    companion object {
        // Casts the untyped callback back to (Boolean) -> Any? and passes the flag on. A null
        // callback does nothing.
        fun handleFlag(viewModel: UsuarioViewModel?, callback: Function1<*, *>?, flag: Boolean) =
            (callback as ((Boolean) -> Any?)?)?.invoke(flag)
    }
}
