/*
 * Clamps a banner's size and applies its margins once, just before it draws, using limits and dp
 * margins from the fragment's bannerConfiguration, converted to pixels by UiUtils.dpToPx.
 */
package app.banner.layout

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.codec2.UiUtils
import fr.ancv.beneficiaire.R

internal class BannerLayoutAdjuster(@JvmField val banner: LinearLayout, @JvmField val fragment: BannerFragment) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Removing itself first makes this run once; otherwise it would run again on every draw
        // pass.
        banner.viewTreeObserver.removeOnPreDrawListener(this)

        // Height is capped only if maxHeight is set: with a 200 px limit, a 300 px banner becomes
        // 200, and a 150 px one stays as it is.
        fragment.bannerConfiguration.maxHeight?.toInt()?.also {
            val maxHeight = UiUtils.dpToPx(fragment.requireContext(), it)
            if (banner.height > maxHeight) {
                val params = banner.layoutParams
                params.height = maxHeight
                banner.layoutParams = params
            }
        }

        // Without a configured maxWidth, the dimension resource sets the limit.
        val maxWidth = fragment.bannerConfiguration.maxWidth?.toInt()?.let { UiUtils.dpToPx(fragment.requireContext(), it) }
            ?: fragment.resources.getDimensionPixelSize(R.dimen.ub_element_max_width)
        if (banner.width > maxWidth) {
            val params = banner.layoutParams
            params.width = maxWidth
            banner.layoutParams = params
        }

        // Assumes a RelativeLayout parent; otherwise this cast throws ClassCastException.
        val marginParams = banner.layoutParams as RelativeLayout.LayoutParams
        marginParams.setMargins(
            UiUtils.dpToPx(fragment.requireContext(), fragment.bannerConfiguration.leftMargin),
            UiUtils.dpToPx(fragment.requireContext(), fragment.bannerConfiguration.topMargin),
            UiUtils.dpToPx(fragment.requireContext(), fragment.bannerConfiguration.rightMargin),
            UiUtils.dpToPx(fragment.requireContext(), fragment.bannerConfiguration.bottomMargin)
        )
        banner.layoutParams = marginParams

        // Returning true lets this frame draw.
        return true
    }
}
