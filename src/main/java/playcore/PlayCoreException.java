/*
 * Unchecked exception carrying a message and, optionally, a nested cause.
 */
package playcore;

public final class PlayCoreException extends RuntimeException {

  public PlayCoreException(String errorMessage) {
    super(errorMessage);
  }

  public PlayCoreException(String errorMessage, Throwable nestedError) {
    super(errorMessage, nestedError);
  }
}
