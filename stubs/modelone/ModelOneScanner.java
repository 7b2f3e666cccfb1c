// Stand-in for one of the Huawei location kit's scanner models (no registry serves the kit; the
// real one drives the device radios). It keeps the parameters it was made for.
package modelone;

import scan.ScanParams;

import scanner.Scanner;

public class ModelOneScanner implements Scanner {
    public final ScanParams params;

    public ModelOneScanner(ScanParams params) {
        this.params = params;
    }
}
