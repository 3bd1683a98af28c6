package app.random

import O.j
import java.util.Random

class RandomProvider : RandomSource() {

    @JvmField
    val randomCache = j(10)

    /**
     * Casts whatever randomCache.get() yields, so a non-Random value throws ClassCastException.
     */
    override val random: Random
        get() = randomCache.get() as Random
}
