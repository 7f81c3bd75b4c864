/*
 * Runtime annotation for types or other annotations that names a build method and a method prefix,
 * which default to "build" and "with".
 */
package jackson.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface Builder
{
    String buildMethodName() default "build";

    String withPrefix() default "with";

    // Copies both annotation values into final fields once, so later reads go through the config
    // rather than the annotation.
    final class BuilderConfig
    {
        public final String buildMethod, prefix;

        public BuilderConfig(Builder annotation)
        {
            String buildMethod = annotation.buildMethodName();
            String prefix = annotation.withPrefix();

            this.buildMethod = buildMethod;
            this.prefix = prefix;
        }
    }
}
