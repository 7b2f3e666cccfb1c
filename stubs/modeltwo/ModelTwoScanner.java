// Stand-in for one of the Huawei location kit's scanner models (no registry serves the kit; the
// real one drives the device radios). It keeps the parameters it was made for.
package modeltwo;

import scan.ScanParams;

import scanner.Scanner;

public class ModelTwoScanner implements Scanner {
    public final ScanParams params;

    public ModelTwoScanner(ScanParams params) {
        this.params = params;
    }
}
