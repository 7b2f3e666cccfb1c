/*
 * Unchecked exception for storage failures. The constructor that takes only a cause uses a fixed
 * initialization-failure message.
 */
package playcore;

public final class FileStorageException extends RuntimeException {
  public FileStorageException(String message) {
    super(message);
  }

  public FileStorageException(Throwable cause) {
    super("Failed to initialize FileStorage", cause);
  }

  public FileStorageException(String message, Throwable cause) {
    super(message, cause);
  }
}
