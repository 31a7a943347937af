/*
 * Small models for cells, meetings, users and church info. Where a model is listed, toString
 * returns its name, which is what a list row shows.
 */
package com.jalrevio.old.commom_prefs

class Celula(val id: Int, val nome: String) {
    override fun toString() = nome
}

class ReuniaoCelula(val id: Int, val data: String, val tema: String)

class Usuario

class IgrejaInfo(val nome: String, val telaInicial: String?) {
    override fun toString() = nome
}
