/*
 * Exposes a single OsDatabase to callers through its os property.
 */
package app.query

/**
 * Gives the push SDK's database.
 */
interface DatabaseProvider {
    val os: OsDatabase
}
