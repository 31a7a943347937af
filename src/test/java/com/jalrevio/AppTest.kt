/*
 * Robolectric tests for the push service and the result handlers. Push tests point
 * MessagingService at a local ApiServer through the api.url property and deliver a RemoteMessage.
 * They then poll the notification manager and render the notification as "title | text | screen |
 * id idType". SendPush is a manual entry point, driven by system properties, that prints the
 * notification, the saved birthday prefs and the broadcasts. ActionDispatcherTest builds an
 * ActionDispatcher from a case number and two context values, calls it with a result, and checks
 * the effect on real screens built by Robolectric.
 */
package com.jalrevio

import android.app.*
import android.widget.TextView
import apiserver.ApiServer
import appupdate.UpdateInfo

import com.google.firebase.messaging.RemoteMessage
import com.jalrevio.app.MessagingService
import com.jalrevio.cells.*
import com.jalrevio.commons.base.BaseState
import com.jalrevio.communication.ebd.*
import com.jalrevio.cults.*
import com.jalrevio.events.*
import com.jalrevio.home.com.jalrevio.main_scroll.*
import com.jalrevio.kids.ui.feature.manage.presentation.fragment.*
import com.jalrevio.live.*
import com.jalrevio.notification.*
import com.jalrevio.old.activities.conta.*
import com.jalrevio.old.activities.eventos.*
import com.jalrevio.old.activities.eventos.ingresso.*
import com.jalrevio.old.activities.videos.*
import com.jalrevio.old.api.response.*
import com.jalrevio.old.commom_prefs.*
import com.jalrevio.old.utils.Prefs
import com.jalrevio.prayer.*
import com.jalrevio.streaming.*
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

fun service(url: String): MessagingService {
    // The property is JVM-wide and stays set, so every later client in the run uses the newest URL
    // until another call here changes it.
    System.setProperty("api.url", url)
    return Robolectric.setupService(MessagingService::class.java)
}

// Waits for the notification (refresh callbacks post it from the network thread) and clears it.
fun MessagingService.push(vararg data: Pair<String, String>, notification: RemoteMessage.Notification? = null): String {
    onMessageReceived(RemoteMessage(mapOf(*data), notification))
    val manager = getSystemService("notification") as NotificationManager
    // Polls up to 200 times, 25 ms apart, which is about 5 seconds, before failing with "no
    // notification".
    repeat(200) {
        shadowOf(manager).allNotifications.firstOrNull()?.run {
            // Clears everything so that the next push on this service is read on its own, not
            // confused with this one.
            manager.cancelAll()
            val intent = shadowOf(contentIntent).savedIntent
            val id = intent.extras?.get("externalId")
            // For example "T | M | AoVivoActivity | 7 Integer". The unsubscribed case expects an
            // empty text and "null null" for a missing id.
            return "${extras["android.title"]} | ${extras["android.text"]} | ${intent.component?.className?.substringAfterLast('.')} | $id ${id?.javaClass?.simpleName}"
        }
        Thread.sleep(25)
    }
    error("no notification")
}

// The start; see README.
@RunWith(RobolectricTestRunner::class)
class SendPush {

    @Test
    fun send() = ApiServer().use { server ->
        val service = service(server.url)
        // "a=1;b=x=y;junk" gives a→1 and b→x=y: pieces without "=" are dropped, and only the first
        // "=" splits a piece.
        val data = System.getProperty("push", "").split(";").filter { "=" in it }.map { it.substringBefore("=") to it.substringAfter("=") }
        // A notification part is added only when the title property is set. The body may be null.
        val notification = System.getProperty("title")?.let { RemoteMessage.Notification(it, System.getProperty("body")) }
        println("Notification: " + service.push(*data.toTypedArray(), notification = notification))
        println("Prefs: ${Prefs.birthdayTime} | ${Prefs.birthdayTitle} | ${Prefs.birthdayMessage}")
        println("Broadcasts: ${shadowOf(service.application).broadcastIntents.map { it.action }}")
    }
}

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    /**
     * Built per test, since JUnit creates a new instance for each test method.
     */
    private val service = service(ApiServer().url)

    @Test
    fun contentPushOpensItsScreenWithItsId() {
        // Each row holds a key, the expected screen and the id's expected extra type. Culto, event
        // and oracao ids must arrive as Integer; the rest arrive as String.
        for (row in listOf("id_culto AoVivoActivity Integer", "id_event EventoActivity Integer", "id_noticia NewsActivity String",
            "id_oracao OracaoActivity Integer", "id_ebd EBDActivity String", "id_publication PublicationActivity String",
            "id_devocional DevocionalActivity String")) {
            val (key, screen, type) = row.split(" ")
            // For example, id_culto=7 must open AoVivoActivity with the Integer 7.
            assertEquals("T | M | $screen | 7 $type", service.push("title" to "T", "message" to "M", key to "7"))
        }
    }

    @Test
    fun unsubscribedTopicFallsThroughToTheNotificationList() {
        // Writes cultos=false into the file the test uses to unsubscribe from the topic.
        service.getSharedPreferences("com.example.demo.eua.push", 0).edit().putBoolean("cultos", false).commit()
        // With cultos off, the content push falls back to the list screen with no id. With no
        // message, the text is empty.
        assertEquals("T |  | NotificacoesActivity | null null", service.push("title" to "T", "id_culto" to "7"))
    }

    @Test
    fun birthdayPushSavesPrefsOpensHomeAndBroadcasts() = assertEquals(
        "Oi | Feliz | MainScrollActivity | null null Oi Feliz [birthday-listener]",
        service.push("jalrevio_type" to "USUARIO_ANIVERSARIO", "title" to "Oi", "full_body" to "Feliz") +
            " ${Prefs.birthdayTitle} ${Prefs.birthdayMessage} ${shadowOf(service.application).broadcastIntents.map { it.action }}")

    @Test
    fun notificationOnlyPushShowsTheDefaultBody() = assertEquals("Aviso | Você tem uma nova notificação | NotificacoesActivity | null null",
        service.push(notification = RemoteMessage.Notification("Aviso", null)))

    @Test
    fun refreshSavesTheNewTokenAndAFailedOneStillNotifies() {
        Prefs.token = "antigo"
        // Against the local server, the refresh replaces "antigo" with a fresh UUID.
        service.push("id_oracao" to "3")
        val token = Prefs.token
        // This service points at port 1, which the test expects to refuse connections. The refresh
        // fails, yet push still finds a notification, or it would error.
        service("http://localhost:1/").push("id_oracao" to "3")
        // Expects "false X", where X is the first new token: the token changed once and stayed the
        // same after the failed refresh.
        assertEquals("false $token", "${token == "antigo"} ${Prefs.token}")
    }

    @Test(expected = NumberFormatException::class)
    fun nonIntegerCultoIdThrows() = service.onMessageReceived(RemoteMessage(mapOf("id_culto" to "sete")))
}

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {

    /**
     * Builds an ActionDispatcher from the case and two context values, then invokes it with the
     * result.
     */
    private fun go(case: Int, first: Any?, second: Any?, input: Any?) = ActionDispatcher(case, first, second)(input)

    /**
     * Runs the activity through its lifecycle to a resumed, visible state.
     */
    private fun <T : Activity> screen(c: Class<T>) = Robolectric.buildActivity(c).setup().get()

    /**
     * Attaches the fragment, with no view, to a fresh host and commits at once, so that activity
     * is set before any handler runs.
     */
    private fun <T : Fragment> add(f: T) = f.also { screen(ReunioesActivity::class.java).fragmentManager.beginTransaction().add(it, null).commitNow() }

    /**
     * Reads the last started screen as its class name plus its extra values sorted by key, for
     * example [1, 2] for idCelula 1 and idReuniao 2.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity.run { "${component!!.className} ${extras!!.keySet().sorted().map(extras!!::get)}" }

    /**
     * The text of the most recent toast in this test, or null if there has been none.
     */
    private val toast get() = ShadowToast.getTextOfLatestToast()

    @Test
    fun cells() {
        val reuniao = ReuniaoCelula(2, "10/12", "Fé")
        // Case 1 with a meeting must leave RESULT_OK, which reads as -1.
        val reportar = screen(ReportarReuniaoActivity::class.java).also { go(1, null, it, reuniao) }
        val visitantes = add(ReportarReuniaoVisitantesFragment()).also { go(2, "Ana", it, Usuario()) }
        // Ana was found and added, while Bia is not found. That leaves a size of 1 and a toast
        // naming Bia.
        go(2, "Bia", visitantes, null)
        val reunioes = screen(ReunioesActivity::class.java).also { go(4, it, Celula(1, "Centro"), reuniao) }
        var detalhes = ""
        // Case 17 hands the cell and its meetings to the lambda, which records them as "Centro
        // [Fé]".
        go(17, { c: Celula?, r: List<*>? -> detalhes = "$c $r" }, Celula(1, "Centro"), listOf("Fé"))
        assertEquals("-1 1 Nenhum usuário encontrado para Bia com.jalrevio.cells.ReuniaoActivity [1, 2] Centro [Fé]",
            "${shadowOf(reportar).resultCode} ${visitantes.visitantes.size} $toast ${started(reunioes)} $detalhes")
    }

    @Test
    fun content() {
        // This form puts a string before the case number. The screen must show the description's
        // title and its text.
        val ebd = screen(EBDActivity::class.java).also { ActionDispatcher("licao", 5, it)(EbdDescricao("Lição", "Graça")) }
        val oracao = screen(OracaoActivity::class.java)
        // A failed response toasts the server's "Recusado" and keeps the screen open.
        ActionDispatcher("Enviado", 26, oracao)(Response(false, "Recusado"))
        val recusado = "$toast ${oracao.isFinishing}"
        // A successful response toasts the caller's "Enviado" and finishes the screen.
        ActionDispatcher("Enviado", 26, oracao)(Response(true, null))
        assertEquals("Lição Graça Recusado false Enviado true",
            "${ebd.title} ${(shadowOf(ebd).contentView as TextView).text} $recusado $toast ${oracao.isFinishing}")
    }

    @Test
    fun events() {
        val eventos = screen(EventosActivity::class.java)
        go(8, eventos, eventos.listAdapter, listOf(Evento("Vigília")))
        // The second page appends, giving a count of 2 with Retiro at index 1.
        go(8, eventos, eventos.listAdapter, listOf(Evento("Retiro")))
        val ingressos = screen(IngressosActivity::class.java)
        // The dialog sits in a Ref.ObjectRef, the wrapper Kotlin uses for captured variables, and
        // the handler must dismiss it.
        val ref = Ref.ObjectRef<Dialog>().apply { element = ProgressDialog(ingressos).apply { show() } }
        go(22, ingressos, ref, 3)
        assertEquals("2 Retiro false 3", "${eventos.listAdapter.count} ${eventos.listAdapter.getItem(1)} ${ref.element.isShowing} ${ingressos.title}")
    }

    @Test
    fun home() {
        val main = screen(MainScrollActivity::class.java)
        // Sets the title to Sede and saves home_screen_two as the start screen.
        ActionDispatcher("igreja", 9, main)(IgrejaInfo("Sede", "home_screen_two"))
        // Against an unreachable server, an ANIVERSARIO push still notifies, with an empty title
        // and null text, and opens MainNavigationActivity.
        val aniversario = service("http://localhost:1/").push("jalrevio_type" to "ANIVERSARIO")
        // 5 offered against 5 installed gives no toast, so semVersao is still null.
        go(11, RequestAppUpdate(5), main, UpdateInfo(5))
        val semVersao = toast
        // 6 against 5 toasts the update message.
        go(11, RequestAppUpdate(5), main, UpdateInfo(6))
        assertEquals("Sede  | null | MainNavigationActivity | null null null Uma nova versão do app está disponível", "${main.title} $aniversario $semVersao $toast")
    }

    @Test
    fun familyAndSocial() {
        // The Error's own message wins over the "Salva" text.
        ActionDispatcher("Salva", 12, add(ManageFamilyFragment()))(BaseState.Error("Sem rede"))
        assertEquals("Sem rede", toast)
    }

    @Test
    fun mediaAndLists() {
        val videos = screen(VideosActivity::class.java)
        val progress = ProgressDialog(videos).apply { show() }
        // Case 14 must dismiss the dialog and list the videos.
        go(14, videos, progress, listOf("Culto"))
        var recebidos: Any? = null
        // The view model keeps [Aula], and the callback receives the same list.
        val viewModel = VideoViewModel().also { go(25, it, { lista: List<*>? -> recebidos = lista }, listOf("Aula")) }
        assertEquals("false Culto [Aula] [Aula]", "${progress.isShowing} ${videos.listAdapter.getItem(0)} ${viewModel.videos} $recebidos")
    }

    @Test
    fun account() {
        // False keeps the host open; true, below, finishes it.
        val atualiza = add(AtualizaDadosFragment()).also { go(18, null, it, false) }
        val mantida = !atualiza.activity.isFinishing
        go(18, null, atualiza, true)
        val cadastro = screen(CadastroEnderecoActivity::class.java)
        // A fresh Brasil equals the listed one, so the spinner selects it.
        go(19, cadastro, ObjetoSpinnerPais("Brasil"), listOf(ObjetoSpinnerPais("Angola"), ObjetoSpinnerPais("Brasil")))
        assertEquals("true true Brasil", "$mantida ${atualiza.activity.isFinishing} ${cadastro.paises.selectedItem}")
    }

    @Test
    fun notifications() = assertEquals("com.jalrevio.live.AoVivoActivity [7]",
        started(screen(NotificacoesActivity::class.java).also { go(16, null, it, Culto(7)) }))

    @Test
    fun outOfRangeIndexReachesThePodcastHandler() =
        assertEquals("Episódio", screen(PodcastActivity::class.java).also { go(-1, it, null, MutableStateFlow(listOf("Episódio"))) }.listAdapter.getItem(0))

    @Test(expected = NullPointerException::class)
    fun nullInputToAtualizaThrows() {
        // The test expects the all-null call for case 18 to fail with NullPointerException rather
        // than be ignored.
        go(18, null, null, null)
    }
}
