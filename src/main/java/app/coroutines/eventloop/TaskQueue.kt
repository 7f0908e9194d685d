package app.coroutines.eventloop

/** Ring buffer for [EventLoop]: a = elements (length a power of two), b = head, c = tail. */
class TaskQueue<T : Any> {
    @JvmField var a: Array<Any?> = arrayOfNulls(16)
    @JvmField var b = 0
    @JvmField var c = 0
}
