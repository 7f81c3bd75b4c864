/*
 * Keeps one shared implementation, created during class initialization by asking
 * ServiceLoaderHelper for ConstructorPropertiesIntrospector, and declares the annotation lookups
 * it answers for Jackson creators and transient members.
 */
package app.jackson.support;

import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;
import com.fasterxml.jackson.databind.introspect.AnnotatedWithParams;

import app.jackson.loader.ServiceLoaderHelper;

public abstract class IntrospectorSupportBase {

    /**
     * The registered implementation, or null if it could not be created.
     */
    public static final IntrospectorSupportBase instance = create();

    private static IntrospectorSupportBase create() {
        IntrospectorSupportBase b = null;
        try {
            // Every Throwable, errors included, is swallowed, so a failed load leaves the field
            // null rather than making class initialization fail.
            b = ServiceLoaderHelper.load(ConstructorPropertiesIntrospector.class, false);
        } catch (Throwable e) {
        }
        return b;
    }

    public abstract PropertyName findCreatorName(AnnotatedParameter param);

    public abstract Boolean findTransient(d7.a_2 a);

    public abstract Boolean hasCreatorAnnotation(AnnotatedWithParams a);
}
