/*
 * A closed set of operation outcomes: a plain success, or an error that carries its message.
 */
package com.jalrevio.commons.base

sealed class BaseState {

    object Success : BaseState()

    class Error(val message: String) : BaseState()
}
