package app.mapping

import app.serialization.DispatchConsumer

/** The row mappers of SongContent are DispatchConsumer kinds 6 to 8. */
typealias CursorMapper = DispatchConsumer
