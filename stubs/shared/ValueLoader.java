// Stand-in for the Play services flag loader's callback interface (an internal, not served): loads
// one value when asked.
package shared;

public interface ValueLoader {
    Object load();
}
