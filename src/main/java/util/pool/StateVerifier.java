/*
 * Lets pooled objects check that they are still in use. The default verifier throws once its
 * volatile released flag has been set by the pool.
 */
package util.pool;

public abstract class StateVerifier {

    public abstract void verify();

    public static class DefaultStateVerifier extends StateVerifier {
        public volatile boolean released;

        public DefaultStateVerifier() {
        }

        @Override
        public void verify() {

            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
