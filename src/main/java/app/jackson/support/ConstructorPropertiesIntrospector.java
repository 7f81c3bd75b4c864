/*
 * Answers Jackson introspection queries from java.beans annotations. A creator parameter's name
 * comes from the @ConstructorProperties names on the member obtained from that parameter.
 * Transience comes from @Transient, and any member carrying @ConstructorProperties counts as a
 * creator. When the annotation is absent, each lookup yields null rather than FALSE.
 */
package app.jackson.support;

import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;
import com.fasterxml.jackson.databind.introspect.AnnotatedWithParams;

import java.beans.ConstructorProperties;
import java.beans.Transient;

public class ConstructorPropertiesIntrospector extends IntrospectorSupportBase {

    @Override
    /**
     * Note: this method does not really do any finding; merely adapt from JDK
     * provided annotation when (and if) available
     */
    public final PropertyName findCreatorName(AnnotatedParameter ann) {
        AnnotatedMember mem = ann.q();
        if (mem != null) {
            ConstructorProperties props = mem.c(ConstructorProperties.class);
            if (props != null) {
                String[] names = props.value();
                int ix = ann.p();
                // The parameter's int is used as an index into the names; with names {"a","b"}, an
                // index of 2 falls through to null.
                if (ix < names.length) {
                    return PropertyName.a(names[ix]);
                }
            }
        }
        return null;
    }

    @Override
    public final Boolean findTransient(d7.a_2 a) {
        Transient ann = a.c(Transient.class);
        // @Transient(false) yields FALSE, which differs from the null returned when the annotation
        // is missing.
        return ann == null ? null : ann.value();
    }

    @Override
    public final Boolean hasCreatorAnnotation(AnnotatedWithParams a) {
        ConstructorProperties ann = a.c(ConstructorProperties.class);
        if (ann != null) {
            return Boolean.TRUE;
        }
        return null;
    }
}
