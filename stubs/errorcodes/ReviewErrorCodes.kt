// Stand-in for Play review's error-code table (message and documentation anchor per code).
package errorcodes

object ReviewErrorCodes {
    /**
     * Only -1 is listed; other Play review codes map to null.
     */
    val messages: Map<Int, String> = mapOf(-1 to "The Play Store app is either not installed or not the official version.")
    val anchors: Map<Int, String> = mapOf(-1 to "PLAY_STORE_NOT_FOUND")
}
