// Stand-in for the Bundler library's annotations (not served here): only what lorbedor's hand-kept
// generated Bundler code and screens use; no annotation processor reads it.
package in.workarounds.bundler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen, fragment or service that has a Bundler class and entries in Bundler.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RequireBundler {
}
