/*
 * Receives either a result or a failure; CallbackObserver calls both methods.
 */
package app.base;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onError(Throwable ex);
}
