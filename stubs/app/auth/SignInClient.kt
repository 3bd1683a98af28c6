// Stand-in for the GMS sign-in client; it keeps the sign-in bundle it was built with and connects to nothing.
package app.auth

import android.content.Context
import android.os.Bundle
import android.os.Looper
import app.api.ApiClient
import app.api.ConnectedCallback
import app.api.ConnectionFailedCallback
import app.settings.ClientConfig

/**
 * Only bundle is kept, and the context, looper, settings and both callbacks are ignored, whereas
 * the GMS sign-in client passes them on to its base client to connect.
 */
class SignInClient(
    context: Context,
    looper: Looper,
    settings: ClientConfig,
    @JvmField val bundle: Bundle,
    connectedCallback: ConnectedCallback,
    failedCallback: ConnectionFailedCallback,
) : ApiClient
