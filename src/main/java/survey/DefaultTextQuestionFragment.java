/*
 * Concrete subclass that adds nothing, so the abstract text question fragment can be instantiated.
 */
package survey;

public class DefaultTextQuestionFragment extends TextQuestionFragment {
}
