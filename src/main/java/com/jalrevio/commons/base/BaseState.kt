package com.jalrevio.commons.base

/** The outcome of a screen's request: a success, or an error with its message. */
sealed class BaseState {

    object Success : BaseState()

    class Error(val message: String) : BaseState()
}
