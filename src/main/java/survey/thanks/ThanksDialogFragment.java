/*
 * Concrete fragment that takes all its thanks-screen behaviour unchanged from ThanksFragmentBase.
 */
package survey.thanks;

public class ThanksDialogFragment extends ThanksFragmentBase {

}
