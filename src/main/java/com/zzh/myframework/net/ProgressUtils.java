package com.zzh.myframework.net;

import android.app.Activity;

import com.zzh.myframework.dialog.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Shows a progress dialog over the activity from subscription until the request ends or is
 * disposed. Compose it after RxUtils.rxSchedulerHelper(), so the dialog is touched on the main
 * thread.
 */
public final class ProgressUtils {

    private ProgressUtils() {
    }

    public static <T> ObservableTransformer<T, T> applyProgressBar(final Activity activity) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // One dialog holder per compose call. Subscriptions to the same composed stream
                // share it, and a new dialog replaces the old one.
                final DialogUtils dialogUtils = new DialogUtils();
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // With no activity the request runs without a dialog, and dismissProgress
                        // then has nothing to close.
                        if (activity != null) {
                            dialogUtils.showProgress(activity);
                        }
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() {
                        // doFinally runs after completion, error or disposal, so disposing the
                        // request also closes the dialog.
                        dialogUtils.dismissProgress();
                    }
                });
            }
        };
    }
}
