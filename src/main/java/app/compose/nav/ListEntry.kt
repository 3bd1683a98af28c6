package app.compose.nav

/** One entry of the song page's list: a VerseItem or a ChorusItem. */
abstract class ListEntry
