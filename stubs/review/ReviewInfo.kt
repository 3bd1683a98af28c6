// Stand-in for the Play review flow's ReviewInfo and its data holder.
package review

import android.app.PendingIntent

abstract class ReviewInfo {
    abstract val pendingIntent: PendingIntent?
    abstract val skipDialog: Boolean
}

class ReviewInfoData(override val pendingIntent: PendingIntent?, override val skipDialog: Boolean) : ReviewInfo()
