package com.jalrevio

import android.app.Notification
import android.app.NotificationManager

import org.robolectric.Shadows.shadowOf

// Waits for the next notification that the service posts (refresh callbacks post from the network thread), and clears it.
fun awaitNotification(service: android.app.Service): Notification {
    val manager = service.getSystemService("notification") as NotificationManager
    repeat(200) {
        shadowOf(manager).allNotifications.firstOrNull()?.let { manager.cancelAll(); return it }
        Thread.sleep(25)
    }
    throw AssertionError("no notification")
}

val Notification.screen get() = shadowOf(contentIntent).savedIntent.component?.className
val Notification.line get() = shadowOf(contentIntent).savedIntent.extras?.get("externalId")
    .let { "${extras["android.title"]} | ${extras["android.text"]} | $screen | $it ${it?.javaClass?.simpleName}" }
