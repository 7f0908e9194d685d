package handler;

/** Receives a dialog's result (the reveal dialog's d_2). */
public interface ResultHandler {
}
