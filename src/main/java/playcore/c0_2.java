package playcore;

/**
 * Asks the wrapped provider once, on the first zza(), and hands back that same value afterwards.
 */
public final class c0_2 implements f0_2 {
  private static final Object UNSET = new Object();

  private f0_2 provider;
  private volatile Object instance = UNSET;

  c0_2(f0_2 provider) {
    this.provider = provider;
  }

  @Override
  public Object zza() {
    Object result = instance;
    if (result == UNSET) {
      synchronized (this) {
        result = instance;
        if (result == UNSET) {
          result = provider.zza();
          instance = result;
          provider = null;
        }
      }
    }
    return result;
  }
}
