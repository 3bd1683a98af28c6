// Stand-in for the push SDK's application service, which gives the app context.
package c1

import android.content.Context

interface f {
    val appContext: Context
}
