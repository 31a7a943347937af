package com.jalrevio.commons.utils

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
