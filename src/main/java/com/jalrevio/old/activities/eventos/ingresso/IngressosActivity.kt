/*
 * The ticket screen. handleIngresso closes a dialog held in a shared Ref and shows the ticket
 * count as the title, for example "3". Anything in the Ref that is not a Dialog is left alone.
 */
package com.jalrevio.old.activities.eventos.ingresso

import android.app.Activity
import android.app.Dialog

import kotlin.jvm.internal.Ref

class IngressosActivity : Activity() {

    companion object {
        fun handleIngresso(activity: IngressosActivity?, ref: Ref.ObjectRef<*>?, quantidade: Int) {
            (ref?.element as? Dialog)?.dismiss()
            activity?.title = quantidade.toString()
        }
    }
}
