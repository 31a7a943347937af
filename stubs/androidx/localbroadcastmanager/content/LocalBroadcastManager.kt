// Stand-in for LocalBroadcastManager (an AAR): the app's context sends, to this app only.
package androidx.localbroadcastmanager.content

import android.content.Context
import android.content.Intent

class LocalBroadcastManager private constructor(private val context: Context) {

    /**
     * Goes through the system as a package-scoped broadcast, whereas the real class delivers
     * inside the process.
     */
    fun sendBroadcast(intent: Intent) = context.sendBroadcast(Intent(intent).setPackage(context.packageName))

    companion object {
        fun getInstance(context: Context) = LocalBroadcastManager(context.applicationContext)
    }
}
