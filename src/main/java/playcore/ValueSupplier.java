/*
 * Same shape as flags.ValueSupplier but with supply(); the two share a simple name.
 */
package playcore;

/**
 * Supplies a value when asked; the providers of Play Core's internal wiring implement it.
 */
public interface ValueSupplier {
  Object supply();
}
