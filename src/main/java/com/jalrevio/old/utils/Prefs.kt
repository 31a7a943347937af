package com.jalrevio.old.utils

import android.content.Context
import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object Prefs {

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    }

    private object Saved : ReadWriteProperty<Prefs, String?> {
        override fun getValue(thisRef: Prefs, property: KProperty<*>) = prefs.getString(property.name, null)
        override fun setValue(thisRef: Prefs, property: KProperty<*>, value: String?) =
            prefs.edit().putString(property.name, value).apply()
    }

    var igrejaTelaInicial by Saved
    var birthdayTime by Saved
    var birthdayTitle by Saved
    var birthdayMessage by Saved

    var token by Saved
}
