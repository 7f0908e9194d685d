package mvi;

/** A one-shot action the presenter sends to its view (navigation, a message). */
public interface ViewIntent {
}
