// Stand-in for the Huawei location kit's Wi-Fi/cell scanner (no registry serves the kit; the real
// one drives the device radios).
package scanner;

public interface Scanner {
}
