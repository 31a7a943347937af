/*
 * Opens the Prefs store when the process starts, before anything reads it.
 */
package com.jalrevio.app

import android.app.Application

import com.jalrevio.old.utils.Prefs

class JalrevioApp : Application() {

    override fun onCreate() {
        super.onCreate()
        Prefs.init(this)
    }
}
