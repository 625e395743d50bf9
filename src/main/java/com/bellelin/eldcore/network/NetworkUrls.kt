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

  /**
   * The server root named by the "eld.server" system property (runs and tests point it at a local
   * server, e.g. -Deld.server=http://127.0.0.1:8089) followed by path; without it, defaultUrl.
   */
  fun serverUrl(path: String, defaultUrl: String): String =
    System.getProperty("eld.server")?.let { it + path } ?: defaultUrl
}
