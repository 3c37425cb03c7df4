package app.lorrovia.events

/**
 * Told on the main thread when Lorrovia.initialize has finished, whether or not the campaigns
 * could be read.
 */
interface LorroviaPublicCallback {
    fun onInitialized()
}
