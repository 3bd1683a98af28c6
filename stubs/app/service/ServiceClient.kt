// Stand-in for a GMS service client bound to a service id; it connects to nothing.
package app.service

import android.content.Context
import android.os.Looper
import app.api.ConnectedCallback
import app.api.ConnectionFailedCallback
import app.settings.ClientConfig
import com.google.android.gms.common.internal.j

class ServiceClient(
    context: Context,
    looper: Looper,
    @JvmField val serviceId: Int,
    settings: ClientConfig,
    connectedCallback: ConnectedCallback,
    failedCallback: ConnectionFailedCallback,
) : j()
