package com.jalrevio

import apiserver.ApiServer

import com.google.firebase.messaging.RemoteMessage
import com.jalrevio.app.MessagingService
import com.jalrevio.old.utils.Prefs

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The start (see README): delivers -Dpush="key=value;..." with -Dtitle and -Dbody as its notification payload.
@RunWith(RobolectricTestRunner::class)
class SendPush {

    @Test
    fun send() = ApiServer().use { server ->
        System.setProperty("api.url", server.url)
        val service = Robolectric.setupService(MessagingService::class.java)
        val data = System.getProperty("push", "").split(";").filter { "=" in it }.associate { it.substringBefore("=") to it.substringAfter("=") }
        val title = System.getProperty("title")
        val body = System.getProperty("body")
        service.onMessageReceived(RemoteMessage(data, if (title ?: body != null) RemoteMessage.Notification(title, body) else null))
        println("Notification: title | text | screen | externalId and its type: ${awaitNotification(service).line}")
        if ("full_body" in data) println("Prefs: ${Prefs.birthdayTime} | ${Prefs.birthdayTitle} | ${Prefs.birthdayMessage}")
        shadowOf(service.application).broadcastIntents.forEach { println("Broadcast: ${it.action}") }
    }
}
