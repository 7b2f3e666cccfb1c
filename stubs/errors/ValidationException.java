// Stand-in for the Huawei security kit (KFS) validation exception, which no registry serves:
// thrown by a validator that cannot be initialised from its constraint.
package errors;

public class ValidationException extends Exception {
}
