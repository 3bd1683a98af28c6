package app.compose.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

import app.ads.BannerAd
import app.compose.updateCompositeKeyHash
import app.functions.ComposeLambda2
import app.functions.LazyScopeBlock

import com.applovin.mediation.MaxAdFormat

import java.util.ArrayList

/**
 * Column content for the song screen: a lazy list built from items, then a banner ad. index is
 * passed through to SongListContent unchanged.
 */
class BannerListContent(
    private val index: Int,
    private val items: ArrayList<ListEntry>
) : ComposeLambda2 {
    override fun invoke(p1: Any, p2: Any): Any {
        p1 as Composer; p2 as Int
        // When p2 reports no change and p1.s() allows it, nothing is emitted and the previous
        // output stands.
        if ((p2 and 3) == 2) {
            if (p1.s()) {
                p1.v()
                return Unit
            }
        }
        // Column holding the list above the banner
        val measurePolicy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, p1, 0)
        val compositeKeyHash = p1.G()
        val localMap: PersistentCompositionLocalMap = p1.z()
        val columnModifier = ComposedModifierKt.c(p1, Modifier)
        val factory = ComposeUiNode.Companion.b
        // When p1.u() is null, ComposablesKt.a() runs and a NullPointerException is thrown before
        // any node work starts.
        if (p1.u() == null) {
            ComposablesKt.a()
            throw NullPointerException()
        }
        p1.r()
        if (p1.m()) {
            p1.F(factory)
        } else {
            p1.A()
        }
        Updater.b(p1, ComposeUiNode.Companion.f, measurePolicy)
        Updater.b(p1, ComposeUiNode.Companion.e, localMap)
        val setCompositeKeyHash: ComposeLambda2 = ComposeUiNode.Companion.g
        // The key hash is written only on the p1.m() path or when the stored value differs, so an
        // unchanged hash is not rewritten.
        if (p1.m() || p1.g() != compositeKeyHash) {
            updateCompositeKeyHash(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
        }
        Updater.b(p1, ComposeUiNode.Companion.d, columnModifier)

        val listModifier = PaddingKt.h(ColumnScope.a(), 8f, 0.0f, 2)
        p1.M(-21285814)
        // The block is rebuilt only when items or index changed, or when the slot still holds
        // Composer.Companion.a. Otherwise the stored instance is reused across recompositions.
        val changed = p1.l(items) or p1.i(index)
        var listContent = p1.g()
        if (changed || listContent == Composer.Companion.a) {
            listContent = SongListContent(items, index, 0)
            p1.E(listContent)
        }
        p1.D()
        LazyDslKt.a(
            listModifier, null, null, false, null, null, null, false, null,
            listContent as LazyScopeBlock, p1, 0, 0x1fe
        )
        BannerAd("YOUR_BANNER_AD_UNIT_ID", MaxAdFormat.BANNER, p1, 0x6)
        // Pairs with p1.r() above, so every path past that call must reach this line.
        p1.K()
        return Unit
    }
}
