/*
 * Live and video screens. AoVivoActivity is bare, and handleVideos dismisses the loading dialog
 * before listing the videos; a null list shows as empty.
 */
package com.jalrevio.live

import android.app.Activity
import android.app.ListActivity
import android.app.ProgressDialog

import com.jalrevio.commons.utils.showList

class AoVivoActivity : Activity()

class VideosActivity : ListActivity() {

    companion object {
        fun handleVideos(activity: VideosActivity?, progress: ProgressDialog?, videos: List<*>?) = activity?.showList(progress, videos)
    }
}
