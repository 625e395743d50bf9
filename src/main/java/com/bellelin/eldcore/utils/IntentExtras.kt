/*
 * String keys for extras that name the initial screen to show and a file path.
 */
package com.bellelin.eldcore.utils

object IntentExtras {

    const val EXTRA_INITIAL_FRAG = "InitFrag"

    const val EXTRA_FILE_PATH = "Extra.FilePath"

}
