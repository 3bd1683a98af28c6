// Stand-in for the push SDK's outcome table provider that its database is built with.
package com.onesignal.session.internal.outcomes.impl

class o_2
