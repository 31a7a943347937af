/*
 * Stores string settings in one private preferences file. Each property is saved under its own
 * name through the delegate operators. init must run first, which JalrevioApp does; any read
 * before that throws, because prefs is lateinit.
 */
package com.jalrevio.old.utils

import android.content.Context
import android.content.SharedPreferences

import kotlin.reflect.KProperty

object Prefs {

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    }

    private operator fun getValue(thisRef: Prefs, property: KProperty<*>) = prefs.getString(property.name, null)

    private operator fun setValue(thisRef: Prefs, property: KProperty<*>, value: String?) =
        prefs.edit().putString(property.name, value).apply()

    var igrejaTelaInicial by this
    var birthdayTime by this
    var birthdayTitle by this
    var birthdayMessage by this
    var token by this
}
