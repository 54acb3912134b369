// Stand-in for android.arch.lifecycle.MutableLiveData (lifecycle-livedata 1.1.1, not served here): extended by
// support-fragment 28.0.0's LoaderManagerImpl$LoaderInfo.
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
