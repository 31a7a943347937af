package com.jalrevio

import android.app.Notification

import apiserver.ApiServer

import com.google.firebase.messaging.RemoteMessage
import com.jalrevio.app.MessagingService
import com.jalrevio.app.R
import com.jalrevio.communication.devotional.DevocionalActivity
import com.jalrevio.communication.ebd.EBDActivity
import com.jalrevio.communication.news.NewsActivity
import com.jalrevio.communication.publication.detail.PublicationActivity
import com.jalrevio.events.EventoActivity
import com.jalrevio.home.com.jalrevio.main_scroll.MainScrollActivity
import com.jalrevio.live.AoVivoActivity
import com.jalrevio.notification.NotificacoesActivity
import com.jalrevio.old.utils.Prefs
import com.jalrevio.prayer.OracaoActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    private val server = ApiServer()

    private fun service(url: String = server.url): MessagingService {
        System.setProperty("api.url", url)
        return Robolectric.setupService(MessagingService::class.java)
    }

    private fun MessagingService.push(vararg data: Pair<String, String>): Notification {
        onMessageReceived(RemoteMessage(mapOf(*data)))
        return awaitNotification(this)
    }

    @After
    fun stop() = server.close()

    @Test
    fun contentPushOpensItsScreenWithItsId() {
        val service = service()
        for ((key, screen, id) in listOf(
            Triple("id_culto", AoVivoActivity::class, 7),
            Triple("id_event", EventoActivity::class, 7),
            Triple("id_noticia", NewsActivity::class, "7"),
            Triple("id_oracao", OracaoActivity::class, 7),
            Triple("id_ebd", EBDActivity::class, "7"),
            Triple("id_publication", PublicationActivity::class, "7"),
            Triple("id_devocional", DevocionalActivity::class, "7"),
        )) {
            val notification = service.push("title" to "Título", "message" to "Texto", key to "7")
            assertEquals(screen.java.name, notification.opens.component!!.className)
            assertEquals(id, notification.opens.extras!!.get("externalId"))
            assertEquals("Texto", notification.text)
        }
    }

    @Test
    fun unsubscribedTopicFallsThroughToTheNotificationList() {
        val service = service()
        service.getSharedPreferences("com.example.demo.eua.push", 0).edit().putBoolean("cultos", false).commit()
        assertEquals(NotificacoesActivity::class.java.name, service.push("id_culto" to "7").opens.component!!.className)
    }

    @Test
    fun birthdayPushSavesPrefsOpensHomeAndBroadcasts() {
        val notification = service().push("jalrevio_type" to "USUARIO_ANIVERSARIO", "title" to "Parabéns", "full_body" to "Feliz aniversário")
        assertEquals(MainScrollActivity::class.java.name, notification.opens.component!!.className)
        assertEquals("Feliz aniversário", notification.text)
        assertEquals(listOf("Parabéns", "Feliz aniversário"), listOf(Prefs.birthdayTitle, Prefs.birthdayMessage))
        assertEquals("birthday-listener", shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).broadcastIntents.single().action)
    }

    @Test
    fun notificationOnlyPushShowsTheDefaultBody() {
        val service = service()
        service.onMessageReceived(RemoteMessage(emptyMap(), RemoteMessage.Notification("Aviso", null)))
        val notification = awaitNotification(service)
        assertEquals(NotificacoesActivity::class.java.name, notification.opens.component!!.className)
        assertEquals("Aviso", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(service.getString(R.string.firebase_messaging_notificacao_sem_texto_padrao), notification.text)
    }

    @Test
    fun refreshSavesTheNewTokenAndAFailedOneStillNotifies() {
        Prefs.token = "antigo"
        service().push("id_oracao" to "3")
        assertNotEquals("antigo", Prefs.token)
        val token = Prefs.token
        service("http://localhost:1/").push("id_oracao" to "3")
        assertEquals(token, Prefs.token)
    }

    @Test(expected = NumberFormatException::class)
    fun nonIntegerCultoIdThrows() {
        service().onMessageReceived(RemoteMessage(mapOf("id_culto" to "sete")))
    }
}
