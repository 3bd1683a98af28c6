/*
 * Converts through java.util.concurrent.TimeUnit.convert, which truncates. For example, 1500
 * MILLISECONDS to SECONDS gives 1, and 3 SECONDS to MILLISECONDS gives 3000. convertOverflow runs
 * the same conversion.
 */
package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/** Converts values between duration units; results past the Long range are clamped to it. */
object DurationUnits {
    fun convert(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

    fun convertOverflow(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        convert(value, sourceUnit, targetUnit)
}
