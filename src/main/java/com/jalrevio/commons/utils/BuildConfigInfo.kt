/*
 * Build settings, of which only the application id and the domain URL are kept and readable.
 */
package com.jalrevio.commons.utils

class BuildConfigInfo(
    versionCode: Int,
    appName: String,
    versionName: String,
    val applicationId: String,
    flavor: String,
    private val domainUrl: String,
    pushUrl: String
) {
    fun getDomainUrl() = domainUrl
}
