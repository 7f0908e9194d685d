package app.coroutines.eventloop

/** A queued unit of work that [EventLoop] runs. */
abstract class Task<T> : Runnable
