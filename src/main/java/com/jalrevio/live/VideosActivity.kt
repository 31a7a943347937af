package com.jalrevio.live

import android.app.ListActivity
import android.app.ProgressDialog

import com.jalrevio.commons.utils.showList

class VideosActivity : ListActivity() {

    companion object {
        fun handleVideos(activity: VideosActivity?, progress: ProgressDialog?, videos: List<*>?) = activity?.showList(progress, videos)
    }
}
