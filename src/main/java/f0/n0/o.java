/*
 * Parameter annotation kept at run time, with an optional value and an encoding string that
 * defaults to binary.
 */
package f0.n0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface o {
  String encoding() default "binary";

  String value() default "";
}
