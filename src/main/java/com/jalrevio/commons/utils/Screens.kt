/*
 * Extension helpers that fill a screen: a list adapter from items, one text view under a title, or
 * a short toast.
 */
package com.jalrevio.commons.utils

import android.app.Activity
import android.app.Dialog
import android.app.ListActivity
import android.content.Context
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

fun ListActivity.showList(progress: Dialog?, items: List<*>?) {
    progress?.dismiss()
    // A null list becomes empty. Each row shows the item's toString(), which is why the model
    // classes return their name from it.
    listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items.orEmpty())
}

fun Activity.showItem(titulo: String?, texto: String?) {
    title = titulo
    setContentView(TextView(this).also { it.text = texto })
}

fun Context.toast(texto: String?) = Toast.makeText(this, texto, Toast.LENGTH_SHORT).show()
