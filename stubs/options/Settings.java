// Stand-in for the settings object an SDK's flag record carries (library internal, not served).
package options;

public class Settings {
}
