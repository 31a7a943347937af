/*
 * The notification list screen. handleCulto dismisses the loading dialog and, when the item was
 * found, opens the live screen.
 */
package com.jalrevio.notification

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent

import com.jalrevio.cults.Culto
import com.jalrevio.live.AoVivoActivity

class NotificacoesActivity : Activity() {

    companion object {
        fun handleCulto(progress: ProgressDialog?, activity: NotificacoesActivity?, culto: Culto?) {
            progress?.dismiss()
            // The id goes as an Int extra named externalId. The test sees [7] for Culto(7).
            culto?.let { activity?.startActivity(Intent(activity, AoVivoActivity::class.java).putExtra("externalId", it.id)) }
        }
    }
}
