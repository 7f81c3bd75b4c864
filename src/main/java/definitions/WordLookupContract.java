package definitions;

import app.base.DataView;

/**
 * Word lookup contract
 *
 */
public interface WordLookupContract extends DataView<DefinitionView2> { }
