package app.core;

import di.ExecutorModule;

import java.util.concurrent.Executor;

public class ThreadPerTaskExecutor implements Executor {
    /**
     * The module is not kept, and threads are never pooled or reused.
     */
    public ThreadPerTaskExecutor(ExecutorModule module) {
        super();
    }

    // Every task runs on its own new thread
    @Override
    public void execute(Runnable r) {
        new Thread(r).start();
    }
}
