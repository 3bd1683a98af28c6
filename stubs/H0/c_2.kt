// Stand-in for Firebase messaging's notification parameters: p() tells whether the message data carries a display notification.
package H0

import android.os.Bundle

object c_2 {
    @JvmStatic
    fun p(data: Bundle): Boolean = "1" == data.getString("gcm.n.e") || "1" == data.getString("gcm.notification.e")
}
