/*
 * Builds the app's HTTP stack as a Koin module: a logging interceptor and a cached OkHttp client
 * feed one Retrofit for the main API, a second Retrofit for the storage API, and a Picasso
 * downloader. Each request passes through an interceptor that adds JSON, language, version and,
 * when available, token headers. The module body also sets NetworkUrls.BASE_URL once, when the
 * module value is created, while the definitions resolve lazily later.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ClutchApp
import com.bellelin.eldcore.managers.StorageApiManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.Network
import com.bellelin.eldcore.network.NetworkApiManager
import com.bellelin.eldcore.network.NetworkUrls
import com.bellelin.eldcore.network.NullOnEmptyConverterFactory
import com.bellelin.eldcore.network.StorageApiInterface
import com.bellelin.eldcore.utils.LogUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.picasso.OkHttp3Downloader
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Lenient parsing accepts slightly malformed JSON; both Retrofit builders share this instance.
 */
val gson: Gson = GsonBuilder().setLenient().create()

val networkingModules = module {
    // Factories build a fresh object on every resolution, so each single below that asks for a
    // client gets its own OkHttpClient and Cache over the same directory.
    factory { provideHttpLoggingInterceptor() }
    // 25 MB response cache in the app cache directory
    factory { provideOkHttpClient(get(), Cache(ClutchApp.instance.cacheDir, 26214400L)) }
    // This runs eagerly while the module is being built, not when a definition is resolved.
    NetworkUrls.BASE_URL = NetworkUrls.serverUrl("", "https://fleet.example")
    LogUtil.d("BASE_SERVER_URL", NetworkUrls.BASE_URL)
    single { provideRetrofit(get()) }
    single { provideApiInterface(get()) }
    single { providePicassoDownloader(get()) }
    single { NetworkApiManager(get()) }
    single { getStorageApiInterface(get()) }
    single { StorageApiManager(get(), get()) }
}
fun providePicassoDownloader(okHttpClient: OkHttpClient): OkHttp3Downloader {
    return OkHttp3Downloader(okHttpClient)
}

fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
   return Retrofit.Builder()
       .baseUrl(NetworkUrls.serverUrl(NetworkUrls.MOBILE_URL, "https://fleet.example/mobile/api/"))
       .client(okHttpClient)
       .addCallAdapterFactory(CoroutineCallAdapterFactory())
       .addConverterFactory(NullOnEmptyConverterFactory())
       .addConverterFactory(GsonConverterFactory.create(gson))
       .build()
}

fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor, cache: Cache): OkHttpClient{
    return OkHttpClient.Builder()
        .addInterceptor {
            // header() replaces any existing Cache-control value, while the addHeader calls below
            // append, so a request that already has Content-Type ends up with two.
            it.proceed(getRequestBuilderWithHeaders(it.request().newBuilder())
                .header("Cache-control", "no-cache").build())
        }
        .cache(cache)
        .addInterceptor(httpLoggingInterceptor)
        .connectTimeout(1, TimeUnit.MINUTES)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build()
}

fun provideApiInterface(retrofit: Retrofit): ApiInterface {
   return retrofit.create(ApiInterface::class.java)
}

fun getStorageApiInterface(okHttpClient: OkHttpClient): StorageApiInterface {
   // A separate Retrofit with its own base URL but the same client, call adapter and converters as
   // the main API.
   return Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(NetworkUrls.serverUrl("/uploads/", "https://uploads.example/"))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build().create(StorageApiInterface::class.java)
}

fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
    val loggingInterceptor = HttpLoggingInterceptor()
    // At NONE the interceptor forwards requests without logging anything.
    loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
    return loggingInterceptor
}
private fun getRequestBuilderWithHeaders(reqBuilder: Request.Builder): Request.Builder {
    return reqBuilder
        .addHeader("Content-Type", "application/json")
        .addHeader("Accept-Language", Locale.getDefault().language)
        .addHeader("FleetmgVersion", "1")
        .apply {
            // The token header is added only when the stored value is non-empty, so requests made
            // before login carry no token.
            if (Network.getAuthHeader().isNotEmpty())
                addHeader(
                    "FleetmgRestToken",
                    Network.getAuthHeader()
                )
        }

}
