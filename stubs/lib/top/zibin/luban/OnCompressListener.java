// Stand-in for Luban 1.1's top.zibin.luban.OnCompressListener (not served here): told when compression starts, the file
// it produced, or the error.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
