/*
 * Lets one callable stand in for many unrelated callbacks. The constructor captures a case number
 * and two values, and each call to invoke passes those values and its own argument to a static
 * handler on another screen, view model or listener, returning that handler's result. The case
 * number fixes both which handler runs and how the three values are cast and ordered. A dispatcher
 * is immutable after construction, so one instance can be invoked repeatedly with the same
 * captured pair.
 */
package com.jalrevio.cells

import android.app.ProgressDialog

import androidx.lifecycle.MutableLiveData

import appupdate.UpdateInfo

import com.google.android.material.appbar.MaterialToolbar
import com.jalrevio.commons.base.BaseState
import com.jalrevio.communication.ebd.EBDActivity
import com.jalrevio.communication.ebd.EbdDescricao
import com.jalrevio.communication.news.NewsActivity
import com.jalrevio.cults.Culto
import com.jalrevio.events.EscolhaIngressosActivity
import com.jalrevio.events.EventosActivity
import com.jalrevio.events.EventosScrollListener
import com.jalrevio.home.com.jalrevio.main_scroll.MainScrollActivity
import com.jalrevio.home.com.jalrevio.main_scroll.RequestAppUpdate
import com.jalrevio.home.com.jalrevio.main_scroll.UpdateResultListener
import com.jalrevio.kids.ui.feature.manage.presentation.fragment.ManageFamilyFragment
import com.jalrevio.kids.ui.feature.register_family.presentation.viewmodel.RegisterFamilyViewModel
import com.jalrevio.live.VideosActivity
import com.jalrevio.ministries.presentation.social_project.SocialProjectFragment
import com.jalrevio.notification.NotificacoesActivity
import com.jalrevio.old.activities.celula.DetalhesCelulaCallback
import com.jalrevio.old.activities.conta.AtualizaDadosFragment
import com.jalrevio.old.activities.conta.CadastroEnderecoActivity
import com.jalrevio.old.activities.conta.ObjetoSpinnerPais
import com.jalrevio.old.activities.conta.UsuarioViewModel
import com.jalrevio.old.activities.conteudoexclusivo.ConteudoExclusivoActivity
import com.jalrevio.old.activities.eventos.Evento
import com.jalrevio.old.activities.eventos.EventosAdapter
import com.jalrevio.old.activities.eventos.ingresso.IngressosActivity
import com.jalrevio.old.activities.igreja.IgrejaRepository
import com.jalrevio.old.activities.igreja.IgrejaMenuCallback
import com.jalrevio.old.activities.igreja.LocaisPesquisaActivity
import com.jalrevio.old.activities.noticias.Noticia
import com.jalrevio.old.activities.videos.VideoViewModel
import com.jalrevio.old.api.response.Response
import com.jalrevio.old.commom_prefs.Celula
import com.jalrevio.old.commom_prefs.IgrejaInfo
import com.jalrevio.old.commom_prefs.ReuniaoCelula
import com.jalrevio.old.commom_prefs.Usuario
import com.jalrevio.prayer.OracaoActivity
import com.jalrevio.streaming.PodcastActivity

import kotlin.jvm.internal.Ref

/**
 * Shared callback that forwards its argument, together with two captured values,
 * to the handler selected by [caseIndex].
 */
class ActionDispatcher(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : (Any?) -> Any? {

    /**
     * Reorders its arguments into the primary constructor. For example, ActionDispatcher("id", 0,
     * screen) ends up with caseIndex 0, firstArg "id" and secondArg screen.
     */
    constructor(firstArg: String?, caseIndex: Int, secondArg: Any?) : this(caseIndex, firstArg, secondArg)

    /**
     * Each branch casts the captured values and the input to the types its handler expects. A
     * value of the wrong type throws ClassCastException here, before the handler runs.
     */
    override fun invoke(input: Any?): Any? {
        // Cases 0 through 26 each have their own branch. Any other value, including negative
        // numbers, falls to the final podcast branch.
        return when (caseIndex) {
            // Passes the captured String, the search screen and the received list, in that order.
            0 -> BuscaCelulasActivity.handleCelulas(
                firstArg as String?,
                secondArg as BuscaCelulasActivity?,
                input as List<*>?
            )
            // Casts the captured first value to the progress dialog so the handler receives it
            // along with the reporting screen and the meeting.
            1 -> ReportarReuniaoActivity.handleReuniao(
                firstArg as ProgressDialog?,
                secondArg as ReportarReuniaoActivity?,
                input as ReuniaoCelula?
            )
            // Matches the case 0 order: the captured String first, then the fragment, then the
            // received user.
            2 -> ReportarReuniaoVisitantesFragment.handleUsuario(
                firstArg as String?,
                secondArg as ReportarReuniaoVisitantesFragment?,
                input as Usuario?
            )
            3 -> ReuniaoActivity.handleReuniao(firstArg as ProgressDialog?, secondArg as ReuniaoActivity?, input as ReuniaoCelula?)
            4 -> ReunioesActivity.handleReunioes(firstArg as ReunioesActivity?, secondArg as Celula?, input as ReuniaoCelula?)
            // From here on, some branches pass secondArg before firstArg. For example,
            // ActionDispatcher(5, "x", screen) invoked with d calls
            // EBDActivity.handleDescricao(screen, "x", d).
            5 -> EBDActivity.handleDescricao(secondArg as EBDActivity?, firstArg as String?, input as EbdDescricao?)
            6 -> NewsActivity.handleNoticia(secondArg as NewsActivity?, firstArg as String?, input as Noticia?)
            7 -> EscolhaIngressosActivity.handleIngressos(firstArg as EscolhaIngressosActivity?, secondArg as Evento?, input as List<*>?)
            // The scrolling listener's handler gets both the events screen and its adapter, so it
            // works from both captured values.
            8 -> EventosScrollListener.handleEventos(
                firstArg as EventosActivity?,
                secondArg as EventosAdapter?,
                input as List<*>?
            )
            9 -> MainScrollActivity.handleIgrejaInfo(secondArg as MainScrollActivity?, firstArg as String?, input as IgrejaInfo?)
            10 -> MainScrollActivity.handleIgrejaList(firstArg as MainScrollActivity?, secondArg as IgrejaInfo?, input as List<*>?)
            11 -> RequestAppUpdate.handleUpdateResult(firstArg as RequestAppUpdate?, secondArg as UpdateResultListener?, input as UpdateInfo?)
            12 -> ManageFamilyFragment.handleState(secondArg as ManageFamilyFragment?, firstArg as String?, input as BaseState?)
            // The captured LiveData is cast to carry Strings, and the input must be a String or
            // null.
            13 -> RegisterFamilyViewModel.handleFamily(firstArg as MutableLiveData<String>?, secondArg as RegisterFamilyViewModel?, input as String?)
            14 -> VideosActivity.handleVideos(firstArg as VideosActivity?, secondArg as ProgressDialog?, input as List<*>?)
            15 -> SocialProjectFragment.handleBoolean(firstArg as MaterialToolbar?, secondArg as SocialProjectFragment?, input as Boolean?)
            16 -> NotificacoesActivity.handleCulto(firstArg as ProgressDialog?, secondArg as NotificacoesActivity?, input as Culto?)
            // Here the captured first value is itself a two-argument function, which is passed on
            // to the handler along with the cell and the list.
            17 -> DetalhesCelulaCallback.handleCelulaDetalhes(firstArg as Function2<*, *, *>?, secondArg as Celula?, input as List<*>?)
            // The input is cast to a non-null Boolean, so invoking this case with null throws
            // instead of reaching the handler.
            18 -> AtualizaDadosFragment.handleAtualiza(firstArg as ProgressDialog?, secondArg as AtualizaDadosFragment?, input as Boolean)
            19 -> CadastroEnderecoActivity.handlePaises(firstArg as CadastroEnderecoActivity?, secondArg as ObjetoSpinnerPais?, input as List<*>?)
            // Same rule as case 18: the input must be a non-null Boolean.
            20 -> UsuarioViewModel.handleFlag(firstArg as UsuarioViewModel?, secondArg as Function1<*, *>?, input as Boolean)
            21 -> ConteudoExclusivoActivity.handleConteudo(firstArg as ConteudoExclusivoActivity?, secondArg as ProgressDialog?, input as List<*>?)
            // The input is cast to a non-null Int, and the captured second value is a mutable
            // object reference that the handler receives.
            22 -> IngressosActivity.handleIngresso(firstArg as IngressosActivity?, secondArg as Ref.ObjectRef<*>?, input as Int)
            // Here the input is an Anko async context rather than a result value, and the captured
            // values are the repository and a list.
            23 -> IgrejaMenuCallback.handleMenu(firstArg as IgrejaRepository?, secondArg as List<*>?, input as org.jetbrains.anko.AnkoAsyncContext<*>?)
            24 -> LocaisPesquisaActivity.handleLocais(firstArg as ProgressDialog?, secondArg as LocaisPesquisaActivity?, input as List<*>?)
            25 -> VideoViewModel.handleVideoList(firstArg as VideoViewModel?, secondArg as Function1<*, *>?, input as List<*>?)
            // Like case 9, this case puts the screen first and the captured String second when
            // calling the handler.
            26 -> OracaoActivity.handleResponse(secondArg as OracaoActivity?, firstArg as String?, input as Response?)
            else -> PodcastActivity.handlePodcast(firstArg as PodcastActivity?, secondArg as ProgressDialog?, input as kotlinx.coroutines.flow.StateFlow<*>?)
        }
    }
}
