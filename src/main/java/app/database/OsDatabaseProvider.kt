/*
 * Supplies an OsDatabase built on first read of os from o_2() and _application.appContext, then
 * reused.
 */
package app.database

import app.query.DatabaseProvider
import app.query.OsDatabase
import c1.f
import com.onesignal.session.internal.outcomes.impl.o_2

class OsDatabaseProvider(private val _application: f) : DatabaseProvider {

    override val os: OsDatabase by lazy {
        OsDatabaseImpl(o_2(), _application.appContext)
    }
}
