package app.coroutines.eventloop

import qe.a_2

public abstract class EventLoop : EventLoopBase() {

    /*
     * Ring buffer of tasks waiting to run, taken in insertion order by `runNextTask`.
     */
    var queue: a_2<Task<*>>? = null

    /*
     * Use count; each use from an unconfined task adds 1 shl 32, any other use adds 1.
     */
    var refCount = 0L

    var shutdownRequested = false

    public open fun shutdown() {}

    /**
     * Increments the use count. Sets [shutdownRequested] when called from code that is not unconfined.
     * @param unconfined `true` if from the unconfined task, `false` otherwise.
     */
    fun incrementCount(unconfined: Boolean) {
        // Unconfined uses count in the upper 32 bits and others in the lower; two unconfined and
        // one other give 0x2_0000_0001.
        refCount += if (unconfined) 1L shl 32 else 1L
        if (!unconfined) shutdownRequested = true
    }

    /**
     * Decrements the use count. Calls [shutdown] once the count is no longer positive
     * and [shutdownRequested] is `true`.
     * @param unconfined `true` if from the unconfined task, `false` otherwise.
     */
    fun decrementCount(unconfined: Boolean) {
        refCount -= if (unconfined) 1L shl 32 else 1L
        // Any remaining use of either kind keeps the loop alive.
        if (refCount > 0) return
        if (shutdownRequested) shutdown()
    }

    /**
     * Adds the task at the end of the queue, doubling the buffer when it becomes full.
     */
    fun enqueue(task: Task<*>) {
        val queue = queue ?: a_2<Task<*>>().also { queue = it }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // The mask wraps only if the buffer length is a power of two; doubling keeps it one.
        val nextTail = (tail + 1) and (elements.size - 1)
        queue.c = nextTail
        val head = queue.b
        // Tail reaching head means full. For example, 8 slots become 16: head to end is copied
        // first, then 0 to head, so order holds with head 0 and tail 8.
        if (nextTail == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, startIndex = head)
            val current = queue.a
            val currentHead = queue.b
            current.copyInto(newElements, current.size - currentHead, endIndex = currentHead)
            queue.a = newElements
            queue.b = 0
            queue.c = size
        }
    }

    fun runNextTask(): Boolean {
        val queue = queue ?: return false
        val head = queue.b
        // Head equal to tail means the queue is empty.
        val next: Task<*>? = if (head == queue.c) null else {
            val elements = queue.a
            val first = elements[head]
            // Clearing the slot drops the buffer's reference to the taken task.
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            first as Task<*>
        }
        val task = next ?: return false
        task.run()
        return true
    }

    /**
     * Runs one queued task; returns 0 if a task ran, otherwise [Long.MAX_VALUE].
     */
    open fun processNextEvent(): Long {
        if (runNextTask()) return 0
        return Long.MAX_VALUE
    }
}
