// Stand-in for the Huawei security kit (KFS) "not empty" constraint annotation, which no registry
// serves. An empty message means the validator builds a default one from the field name.
package constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NotEmpty {
    String message() default "";
}
