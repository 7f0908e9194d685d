package app.coroutines.eventloop

abstract class EventLoopBase
