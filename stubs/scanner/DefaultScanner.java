// Stand-in for one of the Huawei location kit's scanner models (no registry serves the kit; the
// real one drives the device radios). It keeps the parameters it was made for.
package scanner;

import scan.ScanParams;

public class DefaultScanner implements Scanner {
    public final ScanParams params;

    public DefaultScanner(ScanParams params) {
        this.params = params;
    }
}
