@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

import app.ads.BannerAd
import app.compose.updateCompositeKeyHash

import com.applovin.mediation.MaxAdFormat

import java.util.ArrayList

/**
 * Column content for the song screen: a lazy list built from items, then a banner ad. index is
 * passed through to ListBuilder unchanged.
 */
@OptIn(InternalComposeApi::class)
class BannerListContent(
    private val index: Int,
    private val items: ArrayList<ListEntry>
) : (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any {
        p1 as Composer; p2 as Int
        // When p2 reports no change and p1.skipping allows it, nothing is emitted and the previous
        // output stands.
        if ((p2 and 3) == 2) {
            if (p1.skipping) {
                p1.skipToGroupEnd()
                return Unit
            }
        }
        // Column holding the list above the banner
        val measurePolicy: ColumnMeasurePolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
        val compositeKeyHash = p1.compoundKeyHash
        val localMap = p1.currentCompositionLocalMap
        val columnModifier = p1.materialize(Modifier)
        val factory = ComposeUiNode.Constructor
        // If p1.applier is null, invalidApplier() runs and a NullPointerException is thrown before
        // any node work starts.
        if (p1.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        p1.startReusableNode()
        if (p1.inserting) {
            p1.createNode(factory)
        } else {
            p1.useNode()
        }
        Updater<ComposeUiNode>(p1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(p1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when p1.inserting or when the stored value differs, so an
        // unchanged hash is not rewritten.
        if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
            updateCompositeKeyHash(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(p1).set(columnModifier, ComposeUiNode.SetModifier)

        val listModifier = with(ColumnScopeInstance) { Modifier.weight(1f) }.padding(horizontal = 8.dp)
        p1.startReplaceGroup(-21285814)
        // The block is rebuilt only when items or index changed, or when the slot still holds
        // Composer.Empty. Otherwise the stored instance is reused across recompositions.
        val changed = p1.changed(items) or p1.changed(index)
        var listContent = p1.rememberedValue()
        if (changed || listContent == Composer.Empty) {
            listContent = ListBuilder(items, index, 0)
            p1.updateRememberedValue(listContent)
        }
        p1.endReplaceGroup()
        p1.emit { LazyColumn(
            listModifier,
            content = listContent as LazyListScope.() -> Unit
        )
        }
        p1.emit { BannerAd("YOUR_BANNER_AD_UNIT_ID", MaxAdFormat.BANNER) }
        // Pairs with p1.startReusableNode(); every path past that call must reach this line.
        p1.endNode()
        return Unit
    }
}
