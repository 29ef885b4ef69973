// Stand-in for the Bundler library's annotations (not served here): only what lorbedor's hand-kept
// generated Bundler code and screens use; no annotation processor reads it.
package in.workarounds.bundler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that the screen's Bundler saves to and restores from the saved-state Bundle.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
}
