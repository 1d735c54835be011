/*
 * Builds one shared ApiService whose OkHttp client logs each call and adds an API key and a
 * no-cache header to every request. The lazies form a chain: reading apiService creates retrofit,
 * which creates client. Nothing is built before the first service access, and each piece is built
 * only once.
 */
package com.example.GBIapp.api

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    /**
     * Read once when the object initializes. A JVM system property overrides the fallback URL, and
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    private val BASE_URL = System.getProperty("gbi.server") ?: "https://pawnshop-api.example/"

    // ── Interceptors
    // BASIC: tanpa header dan body, supaya API key dan password tidak masuk log
    internal val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BASIC
    }

    // ── OkHttpClient (dipakai oleh Retrofit)
    internal val client: OkHttpClient by lazy {
        // Interceptors run in the order they are added, so the logger wraps the header interceptor
        // and sees each request before those headers are attached.
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor { chain ->
                val req = chain.request().newBuilder()
                    .addHeader("X-API-Key", "YOUR_API_KEY")
                    .addHeader("Cache-Control", "no-cache")
                    .build()
                chain.proceed(req)
            }
            .build()
    }

    // ── Retrofit
    internal val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val apiService: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }
}
