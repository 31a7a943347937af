/*
 * Keeps the latest video list, then hands the same list to the caller's callback. A null callback
 * is skipped.
 */
package com.jalrevio.old.activities.videos

class VideoViewModel {

    var videos: List<*>? = null

    companion object {
        fun handleVideoList(viewModel: VideoViewModel?, callback: Function1<*, *>?, videos: List<*>?) {
            viewModel?.videos = videos
            (callback as ((List<*>?) -> Any?)?)?.invoke(videos)
        }
    }
}
