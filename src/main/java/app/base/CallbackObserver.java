package app.base;

/**
 * Forwards each item to onSuccess and a failure to onError; subscription and completion are
 * ignored.
 */
public final class CallbackObserver implements d.a.h {

    public final ResultCallback callback;

    public CallbackObserver(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(d.a.l.b_2 disposable) {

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
