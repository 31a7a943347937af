package com.jalrevio.commons.utils

/**
 * The build's values for one church's app, in the order its build gives them.
 */
class BuildConfigInfo(
    val versionCode: Int,
    val appName: String,
    val versionName: String,
    val applicationId: String,
    val flavor: String,
    private val domainUrl: String,
    val pushUrl: String
) {
    fun getDomainUrl() = domainUrl
}
