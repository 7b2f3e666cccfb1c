package di;

/**
 * Module of the executor the repository runs its database work on; ThreadPerTaskExecutor is built
 * from it.
 */
public class ExecutorModule {
}
