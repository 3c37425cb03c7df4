package app.notify

/**
 * Posted on the EventBus when a push notification arrives (ANCVFirebaseMessagingService), so a
 * visible screen can refresh what it shows about pending payments.
 */
class NewNotificationEvent
