// Stand-in for android.arch.lifecycle.ViewModel (lifecycle-viewmodel 1.1.1, not served here): the members that
// support-fragment 28.0.0 (LoaderManagerImpl$LoaderViewModel) calls.
package android.arch.lifecycle;

public abstract class ViewModel {

    /** Called when the owning ViewModelStore is cleared. */
    protected void onCleared() {
    }
}
