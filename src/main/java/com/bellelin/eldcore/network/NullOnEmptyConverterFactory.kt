/*
 * Sits in Retrofit's converter chain: it looks up the converter that comes after it and wraps that
 * converter with a length check.
 */
package com.bellelin.eldcore.network

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Added before Gson: a reply with an empty body (such as a presigned upload's) converts to null
 * instead of failing in Gson; any other body goes on to the next converter.
 */
class NullOnEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        // Only a declared length of exactly 0 counts as empty; a length of -1, meaning unknown,
        // still goes to the delegate.
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) null else delegate.convert(body)
        }
    }
}
