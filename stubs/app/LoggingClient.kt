// Stand-in for the GMS telemetry logging client; it connects to nothing.
package app

import android.content.Context
import android.os.Looper
import app.api.ConnectedCallback
import app.api.ConnectionFailedCallback
import app.settings.ClientConfig
import com.google.android.gms.common.internal.j
import com.google.android.gms.common.internal.r_2

/**
 * Every constructor argument is dropped here, whereas the GMS client this imitates passes its
 * context, looper, settings and callbacks to its base client to connect.
 */
class LoggingClient(
    context: Context,
    looper: Looper,
    settings: ClientConfig,
    options: r_2?,
    connectedCallback: ConnectedCallback,
    failedCallback: ConnectionFailedCallback,
) : j()
