/*
 * The two end states a tracked request can reach once it has run.
 */
package app.timing;

/**
 * Where a tracked request stands: answered, or failed without a response.
 */
public enum ExecState {
  POST_EXEC_OK,
  POST_EXEC_ERR
}
