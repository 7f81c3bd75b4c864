/*
 * Lookup key that wraps either a raw Class or a JavaType, together with a typed flag, and computes
 * its hash once in the constructors.
 */
package app.serial;

import com.fasterxml.jackson.databind.JavaType;

public final class TypeKey
{
    /**
     * Set only by the constructors, so changing rawClass, javaType or typed later leaves hash out
     * of step with equals.
     */
    public int hash;

    public Class<?> rawClass;
    public JavaType javaType;

    public boolean typed;

    /*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
     */

    public TypeKey() { }

    public TypeKey(Class<?> key, boolean typed)
    {
        rawClass = key;
        javaType = null;
        this.typed = typed;
        // Example: for a class whose name hashes to 100, the untyped key hashes to 100 and the
        // typed key to 101.
        hash = typed ? (rawClass.getName().hashCode() + 1) : rawClass.getName().hashCode();
    }

    public TypeKey(JavaType key, boolean typed)
    {
        javaType = key;
        rawClass = null;
        this.typed = typed;
        // A JavaType hashing to 100 gives 99 untyped and 98 typed.
        hash = typed ? (javaType.hashCode() - 2) : (javaType.hashCode() - 1);
    }

    @Override
    public int hashCode()
    {
        return hash;
    }

    /**
     * Two keys match only when both are exactly TypeKey and share the typed flag. Class keys must
     * then hold the same Class instance, and type keys must hold equal JavaTypes.
     */
    @Override
    public final boolean equals(Object o)
    {
        if (o == null) return false;
        if (o == this) return true;
        if (o.getClass() != TypeKey.class) return false;
        final TypeKey other = (TypeKey) o;
        if (other.typed != typed) return false;
        if (rawClass != null) {
            return other.rawClass == rawClass;
        }
        return javaType.equals(other.javaType);
    }

    @Override
    public String toString()
    {
        if (rawClass != null) {
            return new StringBuilder("{class: ").append(rawClass.getName()).append(", typed? ").append(typed).append("}").toString();
        }
        return new StringBuilder("{type: ").append(javaType).append(", typed? ").append(typed).append("}").toString();
    }
}
