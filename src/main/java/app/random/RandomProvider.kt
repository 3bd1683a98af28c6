/*
 * Supplies a java.util.Random per thread. Each thread creates its own instance once, then reuses
 * it.
 */
package app.random

import java.util.Random

class RandomProvider : RandomSource() {

    @JvmField
    val randomCache = object : ThreadLocal<Random>() {
        override fun initialValue() = Random()
    }

    override val random: Random
        get() = randomCache.get()
}
