package com.jalrevio

import apiserver.ApiServer

import com.google.firebase.messaging.RemoteMessage
import com.jalrevio.app.MessagingService
import com.jalrevio.old.utils.Prefs

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    private val server = ApiServer()

    @After
    fun stop() = server.close()

    private fun service(url: String = server.url): MessagingService {
        System.setProperty("api.url", url)
        return Robolectric.setupService(MessagingService::class.java)
    }

    private fun MessagingService.push(vararg data: Pair<String, String>, notification: RemoteMessage.Notification? = null) =
        onMessageReceived(RemoteMessage(mapOf(*data), notification)).let { awaitNotification(this).line }

    @Test
    fun contentPushOpensItsScreenWithItsId() {
        val service = service()
        for ((key, screen) in listOf("id_culto" to "live.AoVivoActivity | 7 Integer", "id_event" to "events.EventoActivity | 7 Integer",
            "id_noticia" to "communication.news.NewsActivity | 7 String", "id_oracao" to "prayer.OracaoActivity | 7 Integer",
            "id_ebd" to "communication.ebd.EBDActivity | 7 String", "id_publication" to "communication.publication.detail.PublicationActivity | 7 String",
            "id_devocional" to "communication.devotional.DevocionalActivity | 7 String")) {
            assertEquals("T | M | com.jalrevio.$screen", service.push("title" to "T", "message" to "M", key to "7"))
        }
    }

    @Test
    fun unsubscribedTopicFallsThroughToTheNotificationList() {
        val service = service()
        service.getSharedPreferences("com.example.demo.eua.push", 0).edit().putBoolean("cultos", false).commit()
        assertEquals("T | M | com.jalrevio.notification.NotificacoesActivity | null null", service.push("title" to "T", "message" to "M", "id_culto" to "7"))
    }

    @Test
    fun birthdayPushSavesPrefsOpensHomeAndBroadcasts() {
        val service = service()
        assertEquals("Oi | Feliz | com.jalrevio.home.com.jalrevio.main_scroll.MainScrollActivity | null null",
            service.push("jalrevio_type" to "USUARIO_ANIVERSARIO", "title" to "Oi", "full_body" to "Feliz"))
        assertEquals("Oi Feliz birthday-listener",
            "${Prefs.birthdayTitle} ${Prefs.birthdayMessage} ${shadowOf(service.application).broadcastIntents.single().action}")
    }

    @Test
    fun notificationOnlyPushShowsTheDefaultBody() {
        assertEquals("Aviso | Você tem uma nova notificação | com.jalrevio.notification.NotificacoesActivity | null null",
            service().push(notification = RemoteMessage.Notification("Aviso", null)))
    }

    @Test
    fun refreshSavesTheNewTokenAndAFailedOneStillNotifies() {
        Prefs.token = "antigo"
        service().push("id_oracao" to "3")
        val token = Prefs.token
        service("http://localhost:1/").push("id_oracao" to "3")
        assertEquals("false $token", "${token == "antigo"} ${Prefs.token}")
    }

    @Test(expected = NumberFormatException::class)
    fun nonIntegerCultoIdThrows() = service().onMessageReceived(RemoteMessage(mapOf("id_culto" to "sete")))
}
