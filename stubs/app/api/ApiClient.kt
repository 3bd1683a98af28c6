// Stand-ins for the GMS API client pieces: the client type, its two connection callbacks and the no-options marker.
package app.api

/**
 * Empty here, unlike the GMS Api.Client, which declares connect, disconnect and isConnected.
 */
interface ApiClient

interface ConnectedCallback

interface ConnectionFailedCallback

class NoOptions
