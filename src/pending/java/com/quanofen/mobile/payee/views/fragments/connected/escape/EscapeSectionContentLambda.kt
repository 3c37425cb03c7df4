/*
 * Draws one list item from a section index: it looks up the section in sections and draws its
 * category title as 16 sp text. Below the title it builds a column with one entry per dependency,
 * and each entry gets onItemClick. lastSections decides which entry gets the larger space at the
 * end of the list.
 */
package com.quanofen.mobile.payee.views.fragments.connected.escape

import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.material.e_2
import androidx.compose.material.x_2
import androidx.compose.runtime.m_2
import g0.f_2
import g1.A_2
import i0.a_2
import j1.i_2
import kotlin.jvm.internal.Lambda
import model.AuthDependencies
import model.AuthDependency
import n0.d_2
import y5.E_2
import y5.O6_2
import z5.O3_2
import z5.e3_2

// Item content of the escape list: a section title followed by a column of the section's entries.
class EscapeSectionContentLambda(
    val sections: List<AuthDependencies>,
    val lastSections: List<AuthDependencies>,
    val onItemClick: (AuthDependency) -> Unit
) : Lambda<Unit>(4), (a_2, Int, m_2, Int) -> Unit {
    override fun invoke(
        itemScope: a_2,
        sectionIndex: Int,
        composer: m_2,
        changed: Int
    ) {
        var dirty: Int
        // When the low bits of changed (mask 6) are clear, dirty takes 4 or 2 from
        // composer.g(itemScope). Otherwise changed is used as it is.
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // sectionIndex works the same way in bits 0x30, adding 32 or 16 from composer.e. For
        // example, changed 0 with both checks false gives dirty 2 or 16 = 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(sectionIndex)) 32 else 16)
        }
        // Drawing happens only on this branch. With dirty 18, the value 18 and 0x93 is 18, not
        // 146, so the second argument is true.
        if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
            val section = sections[sectionIndex]
            composer.S(-710646194)
            val modifier = z0.g_2.a
            val padding = 16f
            // Section title
            val titleModifier = k_2.c(modifier, padding)
            val title = O6_2.a(section.category.titleRes, composer)
            val color = (composer.k(e_2.a) as d_2).b()
            val fontSize = O3_2.b(16)
            val lineHeight = O3_2.b(16)
            val fontWeight = i_2.g
            x_2.b(
                title, titleModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                A_2(color, fontSize, fontWeight, lineHeight, 16646136), composer, 48, 0, 65532
            )
            // Column holding the section's entries
            val columnPolicy = f_2.a(androidx.compose.foundation.layout.b_2.b, z0.b_2.M, composer, 0)
            val keyHash = composer.P
            val localMap = composer.m()
            val columnModifier = androidx.compose.ui.b_2.b(composer, modifier)
            val factory = androidx.compose.ui.node.d_2.b
            composer.V()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.f0()
            }
            androidx.compose.runtime.b_2.w(composer, androidx.compose.ui.node.d_2.e, columnPolicy)
            androidx.compose.runtime.b_2.w(composer, androidx.compose.ui.node.d_2.d, localMap)
            val setKeyHash = androidx.compose.ui.node.d_2.f
            // keyHash is written again only when composer.O holds or composer.H() differs from it.
            if (composer.O || composer.H() != keyHash) {
                A0.a_2.y(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.w(composer, androidx.compose.ui.node.d_2.c, columnModifier)
            composer.S(-607419938)
            val dependencies = section.dependencies
            // An empty dependencies list draws no entries, so last() is never called on it.
            for (escape in dependencies) {
                // Space below each entry; the very last entry of the list gets a larger one
                val bottomPadding = if (escape != dependencies.last()) {
                    12f
                } else if (section == lastSections.last() && escape == dependencies.last()) {
                    40f
                } else {
                    0f
                }
                e3_2.a(
                    E_2.a(
                        k_2.f(k_2.d(p_2.a, padding, 2), 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                        10, j0.e_2.a(4), b4.f_2.a, 12
                    ),
                    escape, onItemClick, composer, 0
                )
            }
            composer.p(false)
            composer.p(true)
            composer.p(false)
        } else {
            // When composer.K returns false, nothing is drawn and only composer.N() runs.
            composer.N()
        }
    }
}
