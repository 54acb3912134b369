package com.zzh.myframework.net;

import com.zzh.myframework.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for Api calls: onSuccess gets the payload; a response whose envelope code is not
 * "200" reaches onFail(code, msg) (through onError, so overrides of onError that call super see
 * it too); any other error shows a toast.
 */
public abstract class DefaultObserver<T> implements Observer<T> {

    /**
     * The Disposable is not kept, so this observer cannot cancel its own request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        // Envelope failures carry the server's code and message. Anything else, such as a timeout
        // or an unreadable body, is shown as a connection failure.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            onFail(apiException.getCode(), apiException.getMsg());
        } else {
            e.printStackTrace();
            ToastUtils.showShort("网络连接失败，请稍后重试");
        }
    }

    /**
     * A non-success envelope: shows its message.
     */
    public void onFail(String code, String msg) {
        // Override to act on particular codes; call super to keep the toast.
        ToastUtils.showShort(msg);
    }

    @Override
    public void onComplete() {
    }
}
