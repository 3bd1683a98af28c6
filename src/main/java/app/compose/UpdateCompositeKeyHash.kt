/*
 * Records hash as the slot's remembered value first, then has composer.apply run block with value
 * on the current node.
 */
package app.compose

import androidx.compose.runtime.Composer

/** The write half of Updater.set for an Int: stores hash in composer's slot and applies block with value to the node. */
fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
    composer.updateRememberedValue(hash)
    composer.apply(value, block)
}
