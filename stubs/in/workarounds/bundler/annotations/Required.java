// Stand-in for the Bundler library's annotations (not served here): only what lorbedor's hand-kept
// generated Bundler code and screens use; no annotation processor reads it.
package in.workarounds.bundler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Says whether an {@link Arg} must be passed to the Bundler factory method of its screen.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Required {
    boolean value() default true;
}
