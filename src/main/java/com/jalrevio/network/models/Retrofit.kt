/*
 * Builds a Retrofit client that parses JSON with Gson, for a given base URL.
 */
package com.jalrevio.network.models

import retrofit2.converter.gson.GsonConverterFactory

object Retrofit {

    // The system property api.url, when set, replaces url.
    fun getRetrofit(url: String): retrofit2.Retrofit = retrofit2.Retrofit.Builder()
        .baseUrl(System.getProperty("api.url") ?: url)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
