package playcore;

/**
 * Wraps providers so each value is made once.
 */
public final class e0_2 {
  private e0_2() {
  }

  /**
   * A provider that is already wrapped is returned as it is.
   */
  public static c0_2 a(f0_2 provider) {
    return provider instanceof c0_2 ? (c0_2) provider : new c0_2(provider);
  }
}
