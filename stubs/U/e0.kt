// Stand-in for a Firebase component container: e() gives the component registered under a qualified type.
package U

import n0.q_2

interface e0 {
    fun e(qualified: q_2): Any?
}
