/*
 * Builds a second, independent ApiService the first time instance is read. Its own OkHttp client
 * only adds the X-API-Key header. It has no logging interceptor and sets no write timeout, so
 * OkHttp's default of 10 seconds applies, and it keeps a connection pool separate from
 * ApiClient's.
 */
package com.example.GBIapp.api

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private const val API_KEY = "YOUR_API_KEY"

    /**
     * Uses the same system-property override and fallback URL as ApiClient, read when the object
     * initializes.
     */
    private val BASE_URL = System.getProperty("gbi.server") ?: "https://pawnshop-api.example/"

    val instance: ApiService by lazy {
        // ✅ Tambahkan OkHttpClient dengan interceptor
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                val newRequest = chain.request().newBuilder()
                    .addHeader("X-API-Key", API_KEY)
                    .build()
                chain.proceed(newRequest)
            })
            .build()

        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)                               // ✅ Pakai client di atas
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
