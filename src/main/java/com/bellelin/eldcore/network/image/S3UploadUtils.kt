/*
 * Builds the Retrofit client for the image upload interface. Each request passes through an
 * interceptor that adds a JPEG Content-Type header, then through a logging interceptor that logs
 * nothing, under fixed timeouts. Callers pass the full presigned URL again to the upload call.
 */
package com.bellelin.eldcore.network.image

import com.bellelin.eldcore.network.NullOnEmptyConverterFactory
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object S3UploadUtils {
	fun getImageUploadInterface(baseUrl: String): ImageApiInterface {

		// Retrofit needs a base URL ending in a slash. Cutting after the first ".com/" keeps the
		// scheme and host plus that slash. Text without ".com/" is passed through unchanged.
		val retrofit = Retrofit.Builder().client(getOkHttpClient())
			.baseUrl(baseUrl.replaceAfter(".com/", ""))
			.addCallAdapterFactory(CoroutineCallAdapterFactory())
			.addConverterFactory(NullOnEmptyConverterFactory())
			.addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
			.build()

		return retrofit.create(ImageApiInterface::class.java)
	}

	private fun getOkHttpClient(): OkHttpClient {
		// This interceptor is added before the logging one, so it runs first.
		return OkHttpClient.Builder().addInterceptor { chain ->
			return@addInterceptor chain.proceed(getRequestBuilderWithHeaders(chain.request().newBuilder()).build())
		}.addInterceptor(provideHttpLoggingInterceptor()).connectTimeout(1, TimeUnit.MINUTES)
			.readTimeout(30, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).build()
	}

	private fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
		val httpLoggingInterceptor = HttpLoggingInterceptor()
		// NONE means nothing is logged, including headers and image bytes.
		httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

		return httpLoggingInterceptor
	}

	private fun getRequestBuilderWithHeaders(reqBuilder: Request.Builder): Request.Builder {
		// addHeader appends the header and does not replace an existing one.
		return reqBuilder.addHeader("Content-Type", "image/jpeg")
	}
}
