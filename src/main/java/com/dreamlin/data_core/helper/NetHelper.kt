/*
 * Builds a Retrofit ApiService proxy; Retrofit rejects a base URL that does not end in a slash.
 */
package com.dreamlin.data_core.helper

import api.ApiService
import retrofit2.Retrofit

object NetHelper {
    /** 按基址创建 Retrofit 并生成 [ApiService] */
    fun newRetrofit(baseUrl: String): ApiService =
        Retrofit.Builder().baseUrl(baseUrl).build().create(ApiService::class.java)
}
