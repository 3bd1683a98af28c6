/*
 * Bundles a client factory with static helpers for ranges, comparison, durations, coroutines and
 * activity launches. The instance method buildClient switches on the kind field to construct one
 * of several API client types. For kind 2 it first packs the sign-in settings into a Bundle. In
 * the companion, toDuration chains coerceIn with encodeNanos or encodeMillis to pack a value into
 * a Long whose low bit marks its unit. isInstantApp is the only method here that reads or writes
 * the two cached fields, and openUrl calls startActivityWithLogging only after an activity has
 * been resolved for the intent.
 */
package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.ui.unit.Dp
import app.api.ApiClient
import app.api.ConnectedCallback
import app.api.ConnectionFailedCallback
import app.api.NoOptions
import app.auth.SignInClient
import app.coroutines.CancellableResume
import app.coroutines.CoroutineIntrinsics
import kotlin.coroutines.Continuation
import kotlinx.serialization.descriptors.SerialDescriptor
import descriptors.SerialDescriptorBuilder
import descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import com.google.android.gms.common.util.PlatformVersion
import app.ranges.FloatRange
import app.result.Failure
import app.service.ServiceClient
import app.settings.ClientConfig
import app.signin.SignInOptions
import app.time.DurationUnits
import kotlin.time.DurationUnit
import com.google.android.gms.common.internal.j
import com.google.android.gms.common.internal.r_2
import com.safedk.android.utils.Logger

/**
 * kind is read only by buildClient: 0, 1 and 2 each yield a different client class, 3 throws
 * ClassCastException, and any other value throws UnsupportedOperationException.
 */
class AppUtils(@JvmField val kind: Int) {

    // Builds the API client selected by [kind]
    fun buildClient(
        context: Context,
        looper: Looper,
        settings: ClientConfig,
        options: Any?,
        connectedCallback: ConnectedCallback,
        failedCallback: ConnectionFailedCallback,
    ): ApiClient {
        // Kinds 2 and 3 are handled here, while 0, 1 and unknown kinds fall through to the inner
        // when, which assigns a single client variable that is returned at the end.
        when (kind) {
            2 -> {
                options as SignInOptions?
                val sessionId = settings.sessionId as Int?
                val bundle = Bundle()
                // Every key except the session id is written with a fixed value, so the sign-in
                // client gets the same options whatever the options argument holds.
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null)
                // The session id key is omitted entirely rather than stored as null when the
                // settings carry no session id.
                if (sessionId != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", sessionId)
                }
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false)
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false)
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null)
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true)
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false)
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null)
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null)
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false)
                return SignInClient(context, looper, settings, bundle, connectedCallback, failedCallback)
            }
            3 -> {
                options!!
                throw ClassCastException()
            }
            else -> {
                val client: j
                when (kind) {
                    0 -> {
                        // The options argument is cast to the type the LoggingClient constructor
                        // expects, so passing any other type for kind 0 throws ClassCastException.
                        client = LoggingClient(context, looper, settings, options as r_2?, connectedCallback, failedCallback)
                    }
                    1 -> {
                        // A non-null options value of the wrong type fails this cast, although the
                        // value is then not passed on; 300 is handed to ServiceClient as a fixed
                        // constructor argument.
                        options as NoOptions?
                        client = ServiceClient(context, looper, 300, settings, connectedCallback, failedCallback)
                    }
                    else -> throw UnsupportedOperationException("buildClient must be implemented")
                }
                return client
            }
        }
    }

    companion object {
        /**
         * Paired with cachedInstantApp: together they hold the application context and the answer
         * from the last isInstantApp call.
         */
        @JvmField
        var cachedContext: Context? = null

        @JvmField
        var cachedInstantApp: Boolean? = null

        @JvmStatic
        fun buildClassDescriptor(serialName: String, typeParameters: Array<SerialDescriptor>): SerialDescriptorImpl {
            // isBlank rejects empty and whitespace-only names alike, so "  " throws just as ""
            // does.
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            val builder = SerialDescriptorBuilder(serialName)
            // The element count is read from a builder that has just been constructed with nothing
            // added to it here, and the type parameters are copied into a list.
            return SerialDescriptorImpl(serialName, StructureKind.CLASS, builder.elementNames.size, typeParameters.toList(), builder)
        }

        @JvmStatic
        fun coerceIn(value: Double, minimumValue: Double, maximumValue: Double): Double {
            // The range is validated before the value is examined, so coerceIn(5.0, 3.0, 1.0)
            // throws even though 5.0 lies outside both bounds.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum " + maximumValue +
                        " is less than minimum " + minimumValue + "."
                )
            }
            // Worked example: coerceIn(-2.0, 0.0, 1.0) returns 0.0, coerceIn(7.0, 0.0, 1.0)
            // returns 1.0, and 0.5 comes back unchanged.
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        @JvmStatic
        fun coerceIn(value: Float, minimumValue: Float, maximumValue: Float): Float {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum " + maximumValue +
                        " is less than minimum " + minimumValue + "."
                )
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        @JvmStatic
        fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum " + maximumValue +
                        " is less than minimum " + minimumValue + "."
                )
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        @JvmStatic
        fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum " + maximumValue +
                        " is less than minimum " + minimumValue + "."
                )
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        @JvmStatic
        fun coerceIn(value: Comparable<*>, range: FloatRange): Comparable<*> {
            val start = range.start
            val end = range.end
            if (!(start <= end)) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            // Returns start only when FloatRange.lessThanOrEquals holds one way but not the other,
            // meaning value sorts strictly below start; a value equal to start falls through.
            if (FloatRange.lessThanOrEquals(value, start) && !FloatRange.lessThanOrEquals(start, value)) {
                return start
            }
            // The same strict test against end, so value is returned unchanged whenever it lies
            // within start..end inclusive.
            return if (FloatRange.lessThanOrEquals(end, value) && !FloatRange.lessThanOrEquals(value, end)) end
            else value
        }

        // Null sorts before any value
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int {
            // The identity check comes first, so two nulls compare as 0 instead of reaching the a
            // == null branch.
            if (a === b) {
                return 0
            }
            if (a == null) {
                return -1
            }
            if (b == null) {
                return 1
            }
            // The unchecked cast defers type checking to compareTo, which throws
            // ClassCastException if a and b are of incompatible types.
            return (a as Comparable<Any>).compareTo(b)
        }

        @JvmStatic
        fun createFailure(exception: Throwable): Failure {
            return Failure(exception)
        }

        // Millisecond durations carry a set low bit
        @JvmStatic
        fun encodeMillis(value: Long): Long {
            // Worked example: 3 becomes 7 (3 shl 1 is 6, plus 1); the shift drops the top bit, so
            // only magnitudes up to the clamp used in toDuration survive intact.
            return (value shl 1) + 1L
        }

        // Nanosecond durations carry a cleared low bit
        @JvmStatic
        fun encodeNanos(value: Long): Long {
            // Worked example: 3 becomes 6, and its low bit of 0 distinguishes it from the
            // millisecond form.
            return value shl 1
        }

        // Result is cached per application context
        @JvmStatic
        @Synchronized
        fun isInstantApp(context: Context): Boolean {
            // The cache is keyed on the application context rather than the caller's context, so
            // different activities of the same app share one cached answer.
            val applicationContext = context.applicationContext
            val previousContext = cachedContext
            if (previousContext != null) {
                val cached = cachedInstantApp
                // The cached value is reused only when it was computed for this very application
                // context object; otherwise it is cleared and recomputed.
                if (cached != null && previousContext === applicationContext) {
                    return cached
                }
            }
            cachedInstantApp = null
            val result: Boolean
            // From Android O the package manager answers directly; on older versions the answer
            // depends on whether the runtime class can be loaded.
            if (PlatformVersion.isAtLeastO()) {
                result = applicationContext.packageManager.isInstantApp
            } else {
                result = try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    true
                } catch (e: ClassNotFoundException) {
                    false
                }
            }
            cachedInstantApp = result
            // The result is stored before the context, and both writes happen inside the
            // synchronized method, so other callers of isInstantApp never see a half-updated pair.
            cachedContext = applicationContext
            return result
        }

        @JvmStatic
        fun larger(first: Dp, second: Dp): Comparable<Dp> {
            // Ties return first, because compareTo >= 0 covers equality.
            if (first.compareTo(second) >= 0) {
                return first
            }
            return second
        }

        @JvmStatic
        fun openUrl(context: Context, url: String) {
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity context such as the
            // application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // resolveActivity returns null when nothing can handle the VIEW intent, and in that
            // case a toast is shown instead of launching.
            if (intent.resolveActivity(context.packageManager) != null) {
                startActivityWithLogging(context, intent)
                return
            }
            Toast.makeText(context, "No browser found to open this link", Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun reversed(range: IntRange): IntProgression {
            // Worked example: 1..5 (step 1) becomes the progression 5 down to 1 with step -1;
            // range.last is used, so the exact end element is kept.
            val step = -range.step
            return IntProgression.fromClosedRange(range.last, range.first, step)
        }

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            // With zero delay the runnable is still queued on the main looper and runs after the
            // current message, never inline, even when the caller is already on the main thread.
            Handler(Looper.getMainLooper()).postDelayed(runnable, 0L)
        }

        @JvmStatic
        fun startCancellable(block: (Any, Any) -> Any, receiver: Continuation<Any?>, completion: Continuation<Any?>) {
            try {
                // The coroutine is built unintercepted, wrapped so it dispatches through the
                // completion's interceptor, and resumed with Unit to start its body.
                CancellableResume.resumeCancellable(
                    CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(receiver, completion, block)),
                    Unit
                )
                return
            } catch (e: Throwable) {
                // A failure thrown while starting is reported to completion and then rethrown, so
                // both the coroutine's caller and the direct caller see it.
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        @JvmStatic
        fun withStepTwo(range: IntRange): IntProgression {
            // The sign of the original step is kept, so an ascending range stays ascending; for
            // example 1..6 gives 1, 3, 5.
            val step = if (range.step > 0) 2 else -2
            return IntProgression.fromClosedRange(range.first, range.last, step)
        }

        @JvmStatic
        fun throwOnFailure(value: Any?) {
            // Any value that is not a Failure, including null, passes through without an
            // exception.
            if (value is Failure) {
                throw value.exception
            }
        }

        @JvmStatic
        fun toDuration(value: Long, unit: DurationUnit): Long {
            val nanosecondScale = DurationUnit.NANOSECONDS
            // The nanosecond bound converted into the caller's unit; values within plus or minus
            // this amount can be held exactly as nanoseconds.
            val maxInUnit = DurationUnits.convertOverflow(4611686018426999999L, nanosecondScale, unit)
            if (-maxInUnit <= value && value <= maxInUnit) {
                // Worked example: 5 seconds is inside the bound, converts to 5,000,000,000 ns, and
                // is encoded as 10,000,000,000.
                return encodeNanos(DurationUnits.convertOverflow(value, unit, nanosecondScale))
            }
            // Values outside the bound are converted to milliseconds and clamped so that the shift
            // in encodeMillis keeps the sign and magnitude.
            return encodeMillis(
                coerceIn(
                    DurationUnits.convert(value, unit, DurationUnit.MILLISECONDS),
                    -4611686018427387903L,
                    4611686018427387903L
                )
            )
        }

        @JvmStatic
        fun until(start: Int, end: Int): IntRange {
            // end is exclusive, so until(0, 3) gives 0..2; Int.MIN_VALUE returns EMPTY because end
            // - 1 would overflow.
            if (end <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return IntRange(start, end - 1)
        }

        @JvmStatic
        fun startActivityWithLogging(context: Context, intent: Intent?) {
            // The log line is written before the null check, so it appears even when intent is
            // null and nothing is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
