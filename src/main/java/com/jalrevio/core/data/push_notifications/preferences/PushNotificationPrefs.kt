/*
 * Answers whether the user is subscribed to each push topic. The answers come from a private
 * preferences file whose name is the application id followed by ".push".
 */
package com.jalrevio.core.data.push_notifications.preferences

import android.content.Context

import com.jalrevio.commons.utils.BuildConfigInfo

// Read only when asked: the service builds this before it has its context.
class PushNotificationPrefs(private val context: Context, private val buildConfigInfo: BuildConfigInfo) {

    /**
     * A missing key defaults to true, so a topic counts as subscribed until something stores
     * false. The test opts out by writing cultos=false.
     */
    private fun inscrito(topico: String) =
        context.getSharedPreferences("${buildConfigInfo.applicationId}.push", Context.MODE_PRIVATE).getBoolean(topico, true)

    fun getTopicoCultosInscrito() = inscrito("cultos")

    fun getTopicoEventosInscrito() = inscrito("eventos")

    fun getTopicoNoticiasInscrito() = inscrito("noticias")
}
