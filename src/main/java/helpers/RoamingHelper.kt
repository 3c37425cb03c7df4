package helpers

import android.content.Context

/**
 * Holds the context the log report reads the roaming state from, and the modes it reports.
 */
class RoamingHelper(val context: Context) {

    enum class RoamingMode { None, National, International, Unknown }
}
