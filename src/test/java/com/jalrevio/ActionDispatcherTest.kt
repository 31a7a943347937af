package com.jalrevio

import android.app.*
import android.widget.TextView
import androidx.lifecycle.c0_2
import appupdate.UpdateInfo

import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.messaging.RemoteMessage
import com.jalrevio.app.MessagingService
import com.jalrevio.cells.*
import com.jalrevio.commons.base.BaseState
import com.jalrevio.communication.ebd.*
import com.jalrevio.communication.news.*
import com.jalrevio.cults.*
import com.jalrevio.events.*
import com.jalrevio.home.com.jalrevio.main_scroll.*
import com.jalrevio.kids.ui.feature.manage.presentation.fragment.*
import com.jalrevio.live.*
import com.jalrevio.ministries.presentation.social_project.*
import com.jalrevio.notification.*
import com.jalrevio.old.activities.conta.*
import com.jalrevio.old.activities.conteudoexclusivo.*
import com.jalrevio.old.activities.eventos.*
import com.jalrevio.old.activities.eventos.ingresso.*
import com.jalrevio.old.activities.igreja.*
import com.jalrevio.old.activities.noticias.*
import com.jalrevio.old.activities.videos.*
import com.jalrevio.old.api.response.*
import com.jalrevio.old.commom_prefs.*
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

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {

    private inline fun <reified T : Activity> screen(): T = Robolectric.buildActivity(T::class.java).setup().get()

    private fun <T : Fragment> add(f: T) = f.also { screen<ReunioesActivity>().fragmentManager.beginTransaction().add(it, null).commitNow() }

    private fun run(case: Int, first: Any?, second: Any?, input: Any?) = ActionDispatcher(case, first, second)(input)

    private val ListActivity.items get() = List(listAdapter.count) { "${listAdapter.getItem(it)}" }

    private val Activity.shown get() = "$title ${(shadowOf(this).contentView as? TextView)?.text}"

    private val Activity.started get() = shadowOf(this).nextStartedActivity.run { "${component!!.shortClassName} ${extras!!.keySet().sorted().map { extras!!.get(it) }}" }

    private val toast get() = ShadowToast.getTextOfLatestToast()

    @Test
    fun cells() {
        val busca = screen<BuscaCelulasActivity>()
        run(0, "Centro", busca, listOf("Sul"))
        val reportar = screen<ReportarReuniaoActivity>()
        val reuniao = ReuniaoCelula(2, "10/12", "Fé")
        run(1, null, reportar, reuniao)
        val visitantes = add(ReportarReuniaoVisitantesFragment())
        run(2, "Ana", visitantes, Usuario("Ana"))
        run(2, "Bia", visitantes, null)
        val detalhe = screen<ReuniaoActivity>()
        run(3, null, detalhe, reuniao)
        val reunioes = screen<ReunioesActivity>()
        run(4, reunioes, Celula(1, "Centro"), reuniao)
        var detalhes = ""
        run(17, { c: Celula?, r: List<*>? -> detalhes = "$c $r" }, Celula(1, "Centro"), listOf("Fé"))
        assertEquals("Centro [Sul] -1 1 Nenhum usuário encontrado para Bia Fé 10/12 com.jalrevio.cells.ReuniaoActivity [1, 2] Centro [Fé]",
            "${busca.title} ${busca.items} ${shadowOf(reportar).resultCode} ${visitantes.visitantes.size} $toast ${detalhe.shown} ${reunioes.started} $detalhes")
    }

    @Test
    fun content() {
        val ebd = screen<EBDActivity>()
        ActionDispatcher("licao", 5, ebd)(EbdDescricao("Lição", "Graça"))
        val news = screen<NewsActivity>()
        ActionDispatcher("noticia", 6, news)(Noticia("Culto", "Domingo"))
        val oracao = screen<OracaoActivity>()
        ActionDispatcher("Enviado", 26, oracao)(Response(false, "Recusado"))
        val recusado = "$toast ${oracao.isFinishing}"
        ActionDispatcher("Enviado", 26, oracao)(Response(true, null))
        assertEquals("Lição Graça Culto Domingo Recusado false Enviado true", "${ebd.shown} ${news.shown} $recusado $toast ${oracao.isFinishing}")
    }

    @Test
    fun events() {
        val escolha = screen<EscolhaIngressosActivity>()
        run(7, escolha, Evento("Congresso"), listOf("Meia"))
        val eventos = screen<EventosActivity>()
        run(8, eventos, eventos.listAdapter, listOf(Evento("Vigília")))
        run(8, eventos, eventos.listAdapter, listOf(Evento("Retiro")))
        val ingressos = screen<IngressosActivity>()
        val ref = Ref.ObjectRef<Dialog>().apply { element = ProgressDialog(ingressos).apply { show() } }
        run(22, ingressos, ref, 3)
        assertEquals("Congresso [Meia] [Vigília, Retiro] false 3", "${escolha.title} ${escolha.items} ${eventos.items} ${ref.element.isShowing} ${ingressos.title}")
    }

    @Test
    fun home() {
        val main = screen<MainScrollActivity>()
        ActionDispatcher("igreja", 9, main)(IgrejaInfo("Sede", "home_screen_two"))
        val service = Robolectric.setupService(MessagingService::class.java)
        service.onMessageReceived(RemoteMessage(mapOf("jalrevio_type" to "ANIVERSARIO")))
        run(10, main, null, listOf("Norte"))
        run(11, RequestAppUpdate(5), main, UpdateInfo(5))
        val semVersao = toast
        run(11, RequestAppUpdate(5), main, UpdateInfo(6))
        val repository = IgrejaRepository()
        run(23, repository, listOf("Início"), null)
        assertEquals("Sede com.jalrevio.home.MainNavigationActivity [Norte] null Uma nova versão do app está disponível [Início]",
            "${main.title} ${awaitNotification(service).screen} ${main.items} $semVersao $toast ${repository.menu}")
    }

    @Test
    fun familyAndSocial() {
        ActionDispatcher("Salva", 12, add(ManageFamilyFragment()))(BaseState.Error("Sem rede"))
        val liveData = c0_2()
        run(13, liveData, null, "ok")
        val toolbar = MaterialToolbar(screen<ReunioesActivity>())
        run(15, toolbar, null, false)
        assertEquals("Sem rede ok 8", "$toast ${liveData.value} ${toolbar.visibility}")
    }

    @Test
    fun mediaAndLists() {
        val videos = screen<VideosActivity>()
        val progress = ProgressDialog(videos).apply { show() }
        run(14, videos, progress, listOf("Culto"))
        val conteudo = screen<ConteudoExclusivoActivity>()
        run(21, conteudo, null, listOf("Estudo"))
        val locais = screen<LocaisPesquisaActivity>()
        run(24, null, locais, listOf("Sede"))
        val podcast = screen<PodcastActivity>()
        run(27, podcast, null, MutableStateFlow(listOf("Episódio")))
        val viewModel = VideoViewModel()
        var recebidos: Any? = null
        run(25, viewModel, { lista: List<*>? -> recebidos = lista }, listOf("Aula"))
        assertEquals("false [Culto] [Estudo] [Sede] [Episódio] [Aula] [Aula]",
            "${progress.isShowing} ${videos.items} ${conteudo.items} ${locais.items} ${podcast.items} ${viewModel.videos} $recebidos")
    }

    @Test
    fun account() {
        val atualiza = add(AtualizaDadosFragment())
        run(18, null, atualiza, false)
        val mantida = !atualiza.activity.isFinishing
        run(18, null, atualiza, true)
        val cadastro = screen<CadastroEnderecoActivity>()
        run(19, cadastro, ObjetoSpinnerPais("Brasil"), listOf(ObjetoSpinnerPais("Angola"), ObjetoSpinnerPais("Brasil")))
        assertEquals("true true Brasil", "$mantida ${atualiza.activity.isFinishing} ${cadastro.paises.selectedItem}")
    }

    @Test
    fun notifications() {
        val notificacoes = screen<NotificacoesActivity>()
        run(16, null, notificacoes, Culto(7))
        assertEquals("com.jalrevio.live.AoVivoActivity [7]", notificacoes.started)
    }

    @Test
    fun outOfRangeAndNegativeIndexesReachThePodcastHandler() {
        val podcast = screen<PodcastActivity>()
        run(-1, podcast, null, MutableStateFlow(listOf(1)))
        val negativo = podcast.items
        run(100, podcast, null, MutableStateFlow(listOf(2)))
        assertEquals("[1] [2]", "$negativo ${podcast.items}")
    }

    @Test(expected = NullPointerException::class)
    fun nullInputToAtualizaThrows() {
        run(18, null, null, null)
    }
}
