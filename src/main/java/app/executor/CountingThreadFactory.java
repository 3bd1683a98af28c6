package app.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A simple thread factory for naming and counting {@link Thread}s.
 */
public final class CountingThreadFactory implements ThreadFactory {
  public final AtomicInteger threadCount = new AtomicInteger();
  public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  public final String namePrefix = "GAC_Executor";


  /**
   * Creates a numbered executor thread.
   *
   * @param runnable {@inheritDoc}
   * @return {@inheritDoc}
   */
  @Override
  public final Thread newThread(final Runnable runnable) {
    final var proxied =
        new PriorityRunnable(runnable, 0);
    final var returned = defaultFactory.newThread(proxied);
    // Numbering starts at 0, giving GAC_Executor[0], GAC_Executor[1] and so on. The counter is
    // atomic, so concurrent calls never get the same number.
    final var number = threadCount.getAndIncrement();
    returned.setName(namePrefix + "[" + number + "]");
    return returned;
  }
}
