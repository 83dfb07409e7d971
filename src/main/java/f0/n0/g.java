/*
 * Method annotation kept at run time that must name a method string; path defaults to empty and
 * hasBody to false.
 */
package f0.n0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface g {
  boolean hasBody() default false;

  String method();

  String path() default "";
}
