/*
 * Posts one system notification per call, each with a fresh id so that earlier notifications are
 * not replaced. Every notification type gets its own channel, named after the enum constant.
 * Tapping a notification opens the given intent and dismisses it.
 */
package com.jalrevio.commons.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

object NotificationBuilder {

    enum class NotificationTypes { CULTO, EVENTO, NOTICIA, ORACAO, EBD, PUBLICATION, DEVOCIONAL, COMUM }

    /**
     * A counter shared by every caller. Because it is pre-incremented, the first id is 1.
     */
    private var lastId = 0

    // Refresh callbacks post from the network thread.
    @Synchronized
    fun showNotification(context: Context, mensagem: String?, titulo: String, intent: Intent, type: NotificationTypes) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists does not fail, so doing it on every call is
        // harmless.
        manager.createNotificationChannel(NotificationChannel(type.name, type.name, NotificationManager.IMPORTANCE_DEFAULT))
        // The id is also the PendingIntent request code, so a later intent never reuses the extras
        // of an earlier one.
        val id = ++lastId
        manager.notify(id, Notification.Builder(context, type.name).setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(titulo).setContentText(mensagem).setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE)).build())
    }
}
