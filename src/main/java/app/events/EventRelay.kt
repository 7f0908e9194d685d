package app.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Hands each put value to the current subscribers only. */
class EventRelay<T : Any> {
    private val subject = PublishSubject.create<T>()

    fun put(value: T) = subject.onNext(value)

    fun hide(): Observable<T> = subject.hide()
}
