/*
 * Lets callers read any part of a result by its position.
 */
package app.network

/** A result whose parts are read by index (DispatchConsumer kind 20). */
interface NetworkResult {
    fun get(index: Int): Any?
}
