package com.fendario.fendario.feature.main.my;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.data.DataManager;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared by the "my" area tests: the seeded user (balance 1200, WeChat bound, two records).
 */
public abstract class MyTestCase extends AppTestCase {

    protected static final String TEL = "13800138000";

    /**
     * Reads the profile afresh through DataManager and waits for the first emitted value, so tests
     * see what the backend saved. Only a non-null value ends the wait.
     */
    protected MyIndexEntity myIndex() {
        final AtomicReference<MyIndexEntity> ref = new AtomicReference<>();
        DataManager.getInstance().getMyIndex().subscribe(ref::set);
        waitUntil("getMyIndex", () -> ref.get() != null);
        return ref.get();
    }
}
