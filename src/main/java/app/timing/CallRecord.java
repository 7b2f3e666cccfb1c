/*
 * Mutable holder for one request's state. Its field stays null until something assigns it.
 */
package app.timing;

/**
 * What is tracked for one call: the state of its request.
 */
public class CallRecord {
  public RequestState requestState;
}
