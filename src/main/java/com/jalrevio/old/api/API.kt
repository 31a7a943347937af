/*
 * A Retrofit endpoint that posts the current token as the Authorization header and returns the
 * JSON body as a string map.
 */
package com.jalrevio.old.api

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

interface API {

    @POST("refresh-token")
    fun refreshToken(@Header("Authorization") token: String?): Call<Map<String, String>>
}
