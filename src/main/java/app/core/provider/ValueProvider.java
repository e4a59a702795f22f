/*
 * Declares a single no-argument callback that yields a value of any type.
 */
package app.core.provider;

public interface ValueProvider {
  Object provide();
}
