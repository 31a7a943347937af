/*
 * A model holding only an integer id, which the notification screen passes on as an extra.
 */
package com.jalrevio.cults

class Culto(val id: Int)
