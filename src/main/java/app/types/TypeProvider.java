/*
 * Supplies a Jackson JavaType, and each concrete subclass decides which one.
 */
package app.types;

import com.fasterxml.jackson.databind.JavaType;

public abstract class TypeProvider {
	public abstract JavaType getJavaType();
}
