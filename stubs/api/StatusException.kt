// Stand-in for Play review's exception that carries a GMS Status.
package api

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

class StatusException(status: Status) : ApiException(status)
