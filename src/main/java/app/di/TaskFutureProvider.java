/*
 * Reports a fixed priority of 48 and produces its future by passing a k81, built around this
 * instance with the constant 2, to the gu1 executor's e method.
 */
package app.di;

import java.util.List;

public final class TaskFutureProvider implements y91 {
    public final gu1 executor;
    public final List tasks;

    public TaskFutureProvider(gu1 executor, List tasks) {
        this.executor = executor;
        this.tasks = tasks;
    }

    @Override
    public final int getPriority() {
        return 48;
    }

    @Override
    public final g6.a_2 getFuture() {
        k81 task = new k81(this, 2);
        return executor.e(task);
    }
}
