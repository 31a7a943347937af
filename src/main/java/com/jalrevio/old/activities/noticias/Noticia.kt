/*
 * A news item holding the title and text that the news screen shows.
 */
package com.jalrevio.old.activities.noticias

class Noticia(val titulo: String, val texto: String)
