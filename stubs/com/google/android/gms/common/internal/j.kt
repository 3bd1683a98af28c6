// Stand-in for the GMS base client that the logging and service clients extend.
package com.google.android.gms.common.internal

import app.api.ApiClient

open class j : ApiClient
