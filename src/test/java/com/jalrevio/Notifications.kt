package com.jalrevio

import android.app.Notification
import android.app.NotificationManager
import android.content.Context

import org.robolectric.Shadows.shadowOf

/** Waits for the next notification that ctx posts (refresh callbacks post from the network thread) and clears it. */
fun awaitNotification(ctx: Context): Notification {
    val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    repeat(200) {
        shadowOf(manager).allNotifications.firstOrNull()?.let { manager.cancelAll(); return it }
        Thread.sleep(25)
    }
    throw AssertionError("no notification")
}

val Notification.opens get() = shadowOf(contentIntent).savedIntent!!
val Notification.text get() = extras.getString(Notification.EXTRA_TEXT)
