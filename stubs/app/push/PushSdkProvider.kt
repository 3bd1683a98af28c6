// Stand-in for the push notification SDK: keeps its settings and click listeners, receives no pushes; deliverClick hands a click with its data to the listeners.
package app.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.logging.LogLevel
import org.json.JSONObject

object PushSdkProvider {
    val instance: Lazy<PushSdk> = lazy { PushSdk() }
}

class PushSdk {
    val debug = PushDebug()
    val notifications = PushNotifications()
    var appId: String? = null

    fun initWithContext(context: Context, appId: String) {
        notifications.context = context.applicationContext
        this.appId = appId
    }
}

class PushDebug {
    var logLevel: LogLevel = LogLevel.WARN
}

class PushNotifications {
    internal var context: Context? = null
    private val clickListeners = mutableListOf<NotificationClickListener>()

    /** Asks nothing; reports whether the app may post notifications. */
    suspend fun requestPermission(fallbackToSettings: Boolean): Boolean =
        context?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false

    fun addClickListener(listener: NotificationClickListener) {
        clickListeners.add(listener)
    }

    fun removeClickListener(listener: NotificationClickListener) {
        clickListeners.remove(listener)
    }

    fun deliverClick(additionalData: JSONObject?) {
        val event = NotificationClickEvent(additionalData)
        clickListeners.toList().forEach { it.onClick(event) }
    }
}

interface NotificationClickListener {
    fun onClick(event: NotificationClickEvent)
}

class NotificationClickEvent(val additionalData: JSONObject?)
