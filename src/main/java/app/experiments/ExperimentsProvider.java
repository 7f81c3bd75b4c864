/*
 * Declares the single operation that supplies experiment names as a list.
 */
package app.experiments;

import java.util.ArrayList;

public interface ExperimentsProvider {
    ArrayList getExperiments();
}
