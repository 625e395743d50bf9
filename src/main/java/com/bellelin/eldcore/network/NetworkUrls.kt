package com.bellelin.eldcore.network

/**
 * To hold the all [Url]
 */
object NetworkUrls {
  const val MOBILE_URL = "/mobile/api/"
  var BASE_URL = "";

  /**
   * This value is read again on each access, so it picks up later assignments to BASE_URL.
   */
  val BASE_DOC_URL
    get() = BASE_URL
}
