/*
 * One read-write timestamp; implementers choose how it is kept.
 */
package app.location.api

/**
 * Keeps the time of the last location fix.
 */
interface LocationStore {
    var lastLocationTime: Long
}
