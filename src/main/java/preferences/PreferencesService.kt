package preferences

/**
 * The preferences service the model stores persist through; the same service as PreferenceStore.
 */
typealias PreferencesService = app.prefs.PreferenceStore
