package app.login

/** Posted on the EventBus by MainApp when the app comes back to the foreground (process ON_START). */
class EnterForegroundEvent
