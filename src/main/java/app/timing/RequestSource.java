package app.timing;

/**
 * The action a tracked request belongs to.
 */
public class RequestSource {
}
