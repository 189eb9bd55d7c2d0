/*
 * Runs tasks on a shared scheduled thread pool sized to twice the processor count, optionally
 * after a delay, and stops a task from starting while another task with the same serial is already
 * started. enqueue either schedules a task or parks it unstarted in the tasks list; tasks with an
 * id or a serial are recorded there. finish removes a recorded task and enqueues the first listed
 * task that has the same serial.
 */
package app.dialog

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object TaskScheduler {

    abstract class ScheduledTask(
        val taskId: String?,
        delay: Long,
        val serial: String?,
    ) : Runnable {
        /**
         * Whichever of run or cancel sets this first claims the task, so the body runs at most
         * once.
         */
        val running = AtomicBoolean()
        var delay = 0L
        /**
         * The deadline is fixed when the task is created: a delay of 500 at time T gives T+500,
         * and a delay of 0 or less leaves both delay and deadline at 0.
         */
        val deadline = when {
            delay > 0 -> {
                this.delay = delay
                System.currentTimeMillis() + delay
            }
            else -> 0L
        }
        var future: Future<*>? = null
        var isStarted: Boolean = false
        abstract fun execute()

        override fun run() {
            when {
                running.getAndSet(true) -> return
            }
            try {
                currentSerial.set(serial)
                execute()
            } finally {
                finish()
            }
        }

        fun finish() {
            when {
                taskId == null && serial == null -> return
            }
            currentSerial.set(null)
            synchronized(TaskScheduler) {
                tasks.remove(this)
                // Start the next queued task that shares this serial
                serial?.let { serial ->
                    removeTask(serial)?.also { t ->
                        when {
                            // With deadline T+500 and finish at T+300, the next task waits 200 ms;
                            // past its deadline it runs at once.
                            t.delay != 0.toLong() -> t.delay = maxOf(0L, t.deadline - System.currentTimeMillis())
                        }
                        enqueue(t)
                    }
                }
            }
        }
    }

    private val scheduler: Executor = when {
        else -> Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2)
    }

    private val executor: Executor = scheduler

    private fun schedule2(runnable: Runnable, delay: Long) = when {
        // A positive delay needs a ScheduledExecutorService and returns its future; otherwise the
        // task is submitted, and a plain Executor runs it with a null future.
        delay > 0 -> executor.takeIf { it is ScheduledExecutorService }
            ?.let { (it as ScheduledExecutorService).schedule(runnable, delay, TimeUnit.MILLISECONDS) }
            ?: throw IllegalArgumentException("The executor set does not support scheduling")
        else -> executor.takeIf { it is ExecutorService }?.let { (it as ExecutorService).submit(runnable) }.also {
            when (it) {
                null -> executor.execute(runnable)
            }
        }
    }

    private fun hasPendingTask(serial: String): Boolean {
        return tasks.any { task -> task.isStarted && serial == task.serial }
    }

    private fun removeTask(serial: String) = tasks.indices
        .firstOrNull { serial == tasks[it].serial }
        ?.run { tasks.removeAt(this) }

    private val tasks = ArrayList<ScheduledTask>()
    private val currentSerial: ThreadLocal<String?> = ThreadLocal()

    @Synchronized
    fun cancel(id: String, mayInterruptIfRunning: Boolean) {
        for (i in tasks.size - 1 downTo 0) {
            val task = tasks[i]
            when {
                id == task.taskId -> {
                    if (task.future != null) {
                        task.future!!.cancel(mayInterruptIfRunning)
                        // If the body has not begun, claiming running here stops run from
                        // executing it, and finish is called so the next task with its serial
                        // still starts.
                        if (!task.running.getAndSet(true)) {
                            task.finish()
                        }
                    } else when {
                        // A parked task has no future, and it is dropped only while it is
                        // unstarted.
                        !task.isStarted -> tasks.removeAt(i)
                    }
                }
            }
        }
    }

    @Synchronized
    fun enqueue(task: ScheduledTask) {
        val future = when {
            task.serial != null && hasPendingTask(task.serial) -> null
            else -> {
                task.isStarted = true
                schedule2(task, task.delay)
            }
        }
        when {
            task.taskId != null || task.serial != null -> {
                when {
                    // A task whose run has already begun on a pool thread is not recorded, so a
                    // zero-delay task that starts before this check stays out of the list.
                    !task.running.get() -> {
                        task.future = future
                        tasks.add(task)
                    }
                }
            }
        }
    }
}
