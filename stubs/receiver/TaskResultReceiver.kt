// Stand-in for Play Core's result receiver that completes the review flow's task when the dialog activity reports back.
package receiver

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.google.android.gms.tasks.TaskCompletionSource

class TaskResultReceiver(handler: Handler, val source: TaskCompletionSource<Any>, val kind: Int) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        source.trySetResult(null)
    }
}
