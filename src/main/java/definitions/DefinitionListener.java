/*
 * Two callbacks that take no arguments and return nothing, implemented by the host.
 */
package definitions;

/**
 * Host of a definition's dialogs: opens the add-to list and the premium offer.
 */
public interface DefinitionListener {
      void showLookupDialog();

      void onPremiumClick();
   }
