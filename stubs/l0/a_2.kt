// Stand-in for the Firebase analytics connector component type.
package l0

import android.os.Bundle

interface a_2 {
    fun logEvent(origin: String, name: String?, params: Bundle)
}
