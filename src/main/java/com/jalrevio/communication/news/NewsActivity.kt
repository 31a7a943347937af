/*
 * Shows a news item's title and text when handleNoticia receives it. A null item leaves both null.
 */
package com.jalrevio.communication.news

import android.app.Activity

import com.jalrevio.commons.utils.showItem
import com.jalrevio.old.activities.noticias.Noticia

class NewsActivity : Activity() {

    companion object {
        fun handleNoticia(activity: NewsActivity?, slug: String?, noticia: Noticia?) = activity?.showItem(noticia?.titulo, noticia?.texto)
    }
}
