package helpers

import android.content.Context

/**
 * Holds the context the log report reads the doze and data-saver states from.
 */
class DataSaverHelper(val context: Context)
