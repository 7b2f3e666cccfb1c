package playcore;

/**
 * A provider in Play Core's internal wiring; e0_2.a wraps one so its value is made only once.
 */
public interface f0_2 extends ValueSupplier {
}
