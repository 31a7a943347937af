// Stand-in for Firebase's push service (served only as an AAR): the host hands each push to
// onMessageReceived. Firebase's own delivery is not rebuilt.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent

abstract class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?) = null

    abstract fun onMessageReceived(remoteMessage: RemoteMessage)
}

/** Stand-in for Firebase's push message: its data pairs and its optional notification payload. */
class RemoteMessage(val data: Map<String, String>, val notification: Notification? = null) {

    class Notification(val title: String?, val body: String?)
}
