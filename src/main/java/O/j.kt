package O

import java.util.Random

/** A thread-local java.util.Random: each thread gets its own on first get(). */
class j(@JvmField val kind: Int) : ThreadLocal<Any>() {
    override fun initialValue(): Any = Random()
}
