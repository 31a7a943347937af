/*
 * A server reply: a success flag, plus a message that the screen shows on failure.
 */
package com.jalrevio.old.api.response

class Response(val success: Boolean, val message: String?)
