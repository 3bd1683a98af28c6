// Stand-in for a Firebase component factory: c() builds the component from the container.
package n0

import U.e0

interface d<T> {
    fun c(container: e0): T
}
