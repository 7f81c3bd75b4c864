/*
 * Receives the chosen definition id together with the word currently shown.
 */
package definitions;

public interface WordSelectionListener {
      void onWordSelected(int definitionId, String word);
   }
