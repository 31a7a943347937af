// Stand-in for androidx's LocalBroadcastManager (an AAR): hands each broadcast on to the app's own
// context, kept to this app's package, and the Android host delivers it.
package androidx.localbroadcastmanager.content

import android.content.Context
import android.content.Intent

class LocalBroadcastManager private constructor(private val context: Context) {

    fun sendBroadcast(intent: Intent): Boolean {
        context.sendBroadcast(Intent(intent).setPackage(context.packageName))
        return true
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = LocalBroadcastManager(context.applicationContext)
    }
}
