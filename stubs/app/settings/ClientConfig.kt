// Stand-in for the GMS client settings; sessionId is the sign-in session id, null when there is none.
package app.settings

class ClientConfig(@JvmField val sessionId: Int?)
