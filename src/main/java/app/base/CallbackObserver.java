/*
 * Adapts an RxJava Observer to a ResultCallback: every emitted item goes to onSuccess and an error
 * goes to onError. Subscription and completion are ignored, so the Disposable is not kept.
 */
package app.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CallbackObserver implements Observer {

    public final ResultCallback callback;

    public CallbackObserver(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object o) {
        callback.onSuccess(o);
    }

    @Override
    public void onError(Throwable throwable) {
        callback.onError(throwable);
    }

    @Override
    public void onComplete() {

    }

}
