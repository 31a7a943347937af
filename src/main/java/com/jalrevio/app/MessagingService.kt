/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a local notification whose tap
 * intent opens a screen chosen from the message's data keys. onCreate must run first, because it
 * builds the local broadcaster and the user view model, and until then the null-safe calls on them
 * do nothing. onMessageReceived takes the title and body from the data map when that map is
 * non-empty, otherwise from the notification payload, then checks keys in a fixed order where the
 * first match wins. Most branches show the notification inside the callback passed to refreshToken
 * on the user view model, while the event and jalrevio_type branches show it at once.
 */
package com.jalrevio.app

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalrevio.commons.utils.BuildConfigInfo
import com.jalrevio.commons.utils.NotificationBuilder
import com.jalrevio.communication.devotional.DevocionalActivity
import com.jalrevio.communication.ebd.EBDActivity
import com.jalrevio.communication.news.NewsActivity
import com.jalrevio.communication.publication.detail.PublicationActivity
import com.jalrevio.core.data.push_notifications.preferences.PushNotificationPrefs
import com.jalrevio.events.EventoActivity
import com.jalrevio.home.MainNavigationActivity
import com.jalrevio.home.com.jalrevio.main_scroll.MainScrollActivity
import com.jalrevio.live.AoVivoActivity
import com.jalrevio.network.models.Retrofit
import com.jalrevio.notification.NotificacoesActivity
import com.jalrevio.old.activities.conta.UsuarioRepository
import com.jalrevio.old.activities.conta.UsuarioViewModel
import com.jalrevio.old.api.API
import com.jalrevio.old.pagamento.CardDatabase
import com.jalrevio.old.utils.Prefs
import com.jalrevio.prayer.OracaoActivity

import dagger.hilt.android.AndroidEntryPoint

/**
 * The platform creates this service, calls onCreate once, then calls onMessageReceived for each
 * incoming message.
 */
@AndroidEntryPoint
class MessagingService : FirebaseMessagingService() {

    /**
     * Stays null until onCreate; every refreshToken call uses ?., so while it is null those
     * branches show no notification at all.
     */
    private var usuarioViewModel: UsuarioViewModel? = null
    /**
     * Set in onCreate and used only to send the birthday-listener broadcast.
     */
    private var broadcaster: LocalBroadcastManager? = null

    /**
     * Fixed build settings: its domain URL is the Retrofit base for the view model's API, and the
     * same object goes to the push prefs and the repository.
     */
    private val buildConfigInfo = BuildConfigInfo(
        322,
        "Demo",
        "5.2.4",
        "com.example.demo.eua",
        "",
        "https://admin.app.example",
        "https://push.app.example"
    )
    /**
     * Read for the cultos, eventos and noticias topic flags only; the other branches ignore topic
     * subscription.
     */
    private val pushNotificationPrefs = PushNotificationPrefs(this, buildConfigInfo)

    /**
     * Builds the tap intent for a detail screen. Both id and slug go under the same externalId
     * key, as an Int or a String, so the target activity must read the type the caller used. If
     * both were given, id is written last and wins.
     */
    private fun <T> createNotificationIntent(activity : Class<T>, id : Int? = null, slug : String? = null) : Intent {

        val intent = Intent(this, activity)
        // Assigning flags replaces any earlier ones; CLEAR_TOP brings an existing instance of the
        // target in the task to the top and closes the activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        slug?.let { intent.putExtra("externalId", slug) }
        id?.let { intent.putExtra("externalId", id) }

        return intent

    }

    /**
     * Wires up what the message handler needs: a local broadcaster and a user view model backed by
     * a Retrofit API on the domain URL and by a Room card database.
     */
    override fun onCreate() {
        broadcaster = LocalBroadcastManager.getInstance(this)

        usuarioViewModel = UsuarioViewModel(
            UsuarioRepository(
                Retrofit.getRetrofit(buildConfigInfo.getDomainUrl()).create(API::class.java),
                Room.databaseBuilder(
                    application,
                    CardDatabase::class.java,
                    "Demo-card-database"
                ).build(),
                buildConfigInfo
            ),
            null
        )
    }

    /**
     * Example: data {id_event: "42", title: "Culto"} with the events topic on gives title "Culto",
     * message "" and an EventoActivity intent whose externalId is 42.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        var titulo = remoteMessage.notification?.title ?: ""
        var mensagem = remoteMessage.notification?.body ?: getString(R.string.firebase_messaging_notificacao_sem_texto_padrao)

        // When data is present, title and message come only from the data keys title and message
        // and default to empty strings, so the notification payload and the default text are
        // dropped.
        if (!remoteMessage.data.isEmpty()) {

            val texto = remoteMessage.data

            titulo = texto["title"] ?: ""
            mensagem = texto["message"] ?: ""

            // A key whose topic flag is off does not stop the message: it falls through to the
            // later checks, and with no other known key it reaches the generic
            // NotificacoesActivity branch.
            if (texto.containsKey("id_culto") && pushNotificationPrefs.getTopicoCultosInscrito()) {

                // toInt needs a plain decimal string; a non-numeric value throws here before any
                // notification is built.
                val id = texto["id_culto"]?.toInt()

                // The notification is built only inside the refreshToken callback, so whether and
                // when it appears depends on that call.
                usuarioViewModel?.refreshToken {
                    NotificationBuilder.showNotification(
                        this,
                        mensagem,
                        titulo,
                        createNotificationIntent(AoVivoActivity::class.java, id),
                        NotificationBuilder.NotificationTypes.CULTO
                    )
                }

            } else if (texto.containsKey("id_event") && pushNotificationPrefs.getTopicoEventosInscrito()) {

                // Unlike the other detail branches, the event notification is shown directly,
                // without going through refreshToken.
                NotificationBuilder.showNotification(
                    this,
                    mensagem,
                    titulo,
                    createNotificationIntent(
                        EventoActivity::class.java,
                        texto["id_event"]?.toInt()),
                    NotificationBuilder.NotificationTypes.EVENTO
                )

            } else if (texto.containsKey("id_noticia") && pushNotificationPrefs.getTopicoNoticiasInscrito()) {

                // News, EBD, publication and devotional ids are passed as String slugs, while
                // culto, event and oração ids are parsed to Int.
                val id = texto["id_noticia"]

                usuarioViewModel?.refreshToken {
                    NotificationBuilder.showNotification(
                        this,
                        mensagem,
                        titulo,
                        createNotificationIntent(NewsActivity::class.java, slug = id),
                        NotificationBuilder.NotificationTypes.NOTICIA
                    )
                }

            } else if (texto.containsKey("id_oracao")) {

                val id = texto["id_oracao"]?.toInt()

                usuarioViewModel?.refreshToken {
                    NotificationBuilder.showNotification(
                        this,
                        mensagem,
                        titulo,
                        createNotificationIntent(OracaoActivity::class.java, id),
                        NotificationBuilder.NotificationTypes.ORACAO
                    )
                }

            } else if (texto.containsKey("id_ebd")) {

                val id = texto["id_ebd"]

                usuarioViewModel?.refreshToken {
                    NotificationBuilder.showNotification(
                        this,
                        mensagem,
                        titulo,
                        createNotificationIntent(EBDActivity::class.java, slug = id),
                        NotificationBuilder.NotificationTypes.EBD
                    )
                }

            } else if (texto.containsKey("id_publication")) {

                val id = texto["id_publication"]

                usuarioViewModel?.refreshToken {
                    NotificationBuilder.showNotification(
                        this,
                        mensagem,
                        titulo,
                        createNotificationIntent(PublicationActivity::class.java, slug = id),
                        NotificationBuilder.NotificationTypes.PUBLICATION
                    )
                }

            } else if (texto.containsKey("id_devocional")) {

                val id = texto["id_devocional"]

                usuarioViewModel?.refreshToken {
                    NotificationBuilder.showNotification(
                        this,
                        mensagem,
                        titulo,
                        createNotificationIntent(DevocionalActivity::class.java, slug = id),
                        NotificationBuilder.NotificationTypes.DEVOCIONAL
                    )
                }

            } else if (texto.containsKey("jalrevio_type")) {

                // Se a mensagem é uma notificação de aniversário, atualiza as prefs do aniversariante
                if (texto["jalrevio_type"] == "USUARIO_ANIVERSARIO") {
                    // Stores the receipt time as epoch milliseconds in text form, together with
                    // the birthday title and full_body.
                    Prefs.birthdayTime = System.currentTimeMillis().toString()
                    Prefs.birthdayTitle = titulo
                    Prefs.birthdayMessage = texto["full_body"]
                }

                // Cria a notificação abrindo a tela inicial configurada da igreja
                val classe = when (Prefs.igrejaTelaInicial) {
                    "home_screen_one" -> MainScrollActivity::class.java
                    "home_screen_two" -> MainNavigationActivity::class.java
                    else -> MainScrollActivity::class.java
                }

                // This intent carries no externalId and opens the home screen chosen above; an
                // unknown or missing setting falls back to MainScrollActivity.
                val intent = Intent(this, classe)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                // For every jalrevio_type value the body shown is full_body, not message.
                NotificationBuilder.showNotification(
                    this,
                    texto["full_body"],
                    titulo,
                    intent,
                    NotificationBuilder.NotificationTypes.COMUM
                )

                // Sent for any jalrevio_type, not only birthdays, after the notification is
                // posted.
                broadcaster?.sendBroadcast(Intent("birthday-listener"))

            } else {

                // Data with none of the known keys opens the notifications list, the same as a
                // push with no data.
                val intent = Intent(this, NotificacoesActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                usuarioViewModel?.refreshToken {
                    NotificationBuilder.showNotification(
                        this,
                        mensagem,
                        titulo,
                        intent,
                        NotificationBuilder.NotificationTypes.COMUM
                    )
                }

            }

        } else {

            // With no data, the title and body come from the notification payload, and the string
            // resource is the default body.
            val intent = Intent(this, NotificacoesActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            usuarioViewModel?.refreshToken {
                NotificationBuilder.showNotification(
                    this,
                    mensagem,
                    titulo,
                    intent,
                    NotificationBuilder.NotificationTypes.COMUM
                )
            }

        }

    }

}
