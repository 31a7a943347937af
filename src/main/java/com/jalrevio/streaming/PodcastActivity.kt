package com.jalrevio.streaming

import android.app.ListActivity
import android.app.ProgressDialog

import com.jalrevio.commons.utils.showList

import kotlinx.coroutines.flow.i_2

class PodcastActivity : ListActivity() {

    companion object {
        fun handlePodcast(activity: PodcastActivity?, progress: ProgressDialog?, episodios: i_2<*>?) =
            activity?.showList(progress, episodios?.value as List<*>?)
    }
}
