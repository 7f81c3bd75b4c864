package app.ui.scroll;

/**
 * Host of a course card list (CourseAdapter); its click handlers cast it back to the course screen.
 */
public interface CourseListener {
}
