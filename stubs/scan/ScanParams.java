// Stand-in for the Huawei location kit's scan request parameters (no registry serves the kit).
package scan;

public class ScanParams {
}
