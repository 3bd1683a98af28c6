/*
 * Pairs a nullable id with a status of type f.
 */
package app.outcomes

import A2.f

class StatusEntry(
    val id: String?,
    val status: f
) {
}
