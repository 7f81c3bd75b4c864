package events

/**
 * Bus event that asks for the app start to be tracked; screenName names the class that started.
 */
class TrackStartupEvent(val screenName: String)
