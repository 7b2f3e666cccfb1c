// Stand-in for the Huawei location kit's placeholder used when the configured scanner model is
// unknown (no registry serves the kit): it scans nothing.
package scanner;

public class NoScanner implements Scanner {
}
