package campaign

import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

/**
 * Campaigns of one app id: the campaign server's client (null while no server is set) and the
 * fragment manager campaign forms are shown in (FragmentManagerBinder sets it).
 */
class CampaignManager(val appId: String?, val service: CampaignService?) {
    @JvmField
    var fragmentManager: WeakReference<FragmentManager>? = null
}
