package app.notifications

import a2.c_2

interface NotificationProcessor {

    /**
     * Processes the received notification data.
     *
     * @param notification The received notification data.
     * @param notificationId An optional notification ID.
     */
    suspend fun processNotification(notification: c_2, notificationId: Int = 0)
}
