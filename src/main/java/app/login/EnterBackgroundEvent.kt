package app.login

/** Posted on the EventBus by MainApp when the whole app leaves the foreground (process ON_STOP). */
class EnterBackgroundEvent
