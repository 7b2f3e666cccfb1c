/*
 * Single callback taking a long product id; HomeListener extends it.
 */
package listeners;

public interface ProductClickListener {
    void selectProduct(long productId);
}
