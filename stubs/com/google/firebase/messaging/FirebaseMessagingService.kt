// Stand-in for Firebase messaging (AARs): the host hands each push to onMessageReceived.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent

abstract class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?) = null

    /**
     * Abstract here, while Firebase's version is open with an empty body.
     */
    abstract fun onMessageReceived(remoteMessage: RemoteMessage)
}

class RemoteMessage(val data: Map<String, String>, val notification: Notification? = null) {

    class Notification(val title: String?, val body: String?)
}
