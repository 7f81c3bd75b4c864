/*
 * One read-only property; implementations supply the picked time as text.
 */
package dailyreminder

/**
 * The daily reminder screen as its presenter sees it: the time the user picked, e.g. "07:00PM".
 */
interface ReminderView {
    val selectedTime: String
}
