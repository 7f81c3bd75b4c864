/*
 * Runtime annotation on a type or annotation that names the ValueInstantiator class to use; value
 * has no default, so every use must supply it.
 */
package jackson.config;

import com.fasterxml.jackson.databind.deser.ValueInstantiator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.ANNOTATION_TYPE, ElementType.TYPE })
public @interface InstantiatorRef {
  Class<? extends ValueInstantiator> value();
}
