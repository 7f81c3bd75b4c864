/*
 * Runtime annotation that names a PropertyNamingStrategy class for a type or annotation; when
 * value is omitted, it is the PropertyNamingStrategy base class itself.
 */
package jackson.config;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface JsonNaming
{
    Class<? extends PropertyNamingStrategy> value() default PropertyNamingStrategy.class;
}
