/*
 * Lists podcast episodes from a StateFlow. The flow's current value is read once, not collected,
 * after the dialog is dismissed.
 */
package com.jalrevio.streaming

import android.app.ListActivity
import android.app.ProgressDialog

import com.jalrevio.commons.utils.showList

import kotlinx.coroutines.flow.StateFlow

class PodcastActivity : ListActivity() {

    companion object {
        fun handlePodcast(activity: PodcastActivity?, progress: ProgressDialog?, episodios: StateFlow<*>?) =
            activity?.showList(progress, episodios?.value as List<*>?)
    }
}
