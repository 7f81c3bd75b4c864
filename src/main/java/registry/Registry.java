/*
 * Holds one process-wide map from a class to an object, shared through a public static field.
 */
package registry;

import java.util.HashMap;

public final class Registry {

	public static final HashMap<Class<?>, Object> cache = new HashMap<Class<?>, Object>();
}
