/*
 * Subclasses pass their argument count once; arity never changes afterward.
 */
package lambdas;

/**
 * Base of function objects; records how many arguments the function takes.
 */
public abstract class FunctionBase {
    public final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }
}
