package com.ixrivio.base.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * One shared background executor. Its pool grows as needed, so a task that blocks for long (a
 * payment SDK call, a download) does not hold up the others.
 */
object ThreadUtils {

    private val threadFactory = object : ThreadFactory {
        private val count = AtomicInteger()

        override fun newThread(r: Runnable): Thread =
            Thread(r, "base-worker-${count.incrementAndGet()}").apply { isDaemon = true }
    }

    private val pool: Executor = Executors.newCachedThreadPool(threadFactory)

    /** The shared executor; the same object as [getExecutor]. */
    val executor: Executor
        @JvmName("executorProperty")
        get() = pool

    fun getExecutor(): Executor = pool
}
