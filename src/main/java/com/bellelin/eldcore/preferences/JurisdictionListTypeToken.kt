/*
 * Lets Gson deserialize a map of string keys to JurisdictionItem lists.
 */
package com.bellelin.eldcore.preferences

import com.bellelin.eldcore.network.responsemodels.JurisdictionItem
import com.google.gson.reflect.TypeToken

class JurisdictionListTypeToken : TypeToken<Map<String, List<JurisdictionItem>>>()
