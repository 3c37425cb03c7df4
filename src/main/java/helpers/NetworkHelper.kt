/*
 * Works out the device's active connection afresh on each read of connectionKind by asking
 * ConnectivityManager. It also exposes TelephonyManager's mobile subtype codes, next to two enums
 * for the report's categories.
 */
package helpers

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/**
 * Reads the device's current network for the log report: the kind of the active connection and
 * the mobile subtypes the report groups into connection types.
 */
class NetworkHelper(val context: Context) {

    enum class ConnectionKind { None, Wifi, Mobile, Other }

    enum class ConnectionType { NONE, WIFI, EDGE, THREE_G, THREE_G_PLUS, LTE }

    val threeGSubtype = TelephonyManager.NETWORK_TYPE_UMTS
    val edgeSubtype = TelephonyManager.NETWORK_TYPE_EDGE
    val hsdpaSubtype = TelephonyManager.NETWORK_TYPE_HSDPA
    val hsupaSubtype = TelephonyManager.NETWORK_TYPE_HSUPA
    val hspaSubtype = TelephonyManager.NETWORK_TYPE_HSPA
    val hspapSubtype = TelephonyManager.NETWORK_TYPE_HSPAP
    val lteSubtype = TelephonyManager.NETWORK_TYPE_LTE

    /**
     * The suppression covers activeNetworkInfo and its type, both deprecated platform APIs.
     */
    @Suppress("DEPRECATION")
    val connectionKind: ConnectionKind
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info = manager?.activeNetworkInfo
            // No ConnectivityManager, no active network, or a network that is not connected all
            // give None.
            if (info == null || !info.isConnected) return ConnectionKind.None
            // Any legacy type other than Wi-Fi or mobile, Ethernet for example, gives Other.
            return when (info.type) {
                ConnectivityManager.TYPE_WIFI -> ConnectionKind.Wifi
                ConnectivityManager.TYPE_MOBILE -> ConnectionKind.Mobile
                else -> ConnectionKind.Other
            }
        }
}
