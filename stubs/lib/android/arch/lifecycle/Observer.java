// Stand-in for android.arch.lifecycle.Observer (lifecycle-livedata 1.1.1, not served here): implemented by
// support-fragment 28.0.0's LoaderManagerImpl$LoaderObserver.
package android.arch.lifecycle;

public interface Observer<T> {

    void onChanged(T t);
}
