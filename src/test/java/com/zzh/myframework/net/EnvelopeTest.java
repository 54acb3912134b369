package com.zzh.myframework.net;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.main.my.MyIndexEntity;
import com.zzh.myframework.net.entity.BaseResponse;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The envelope rules every call rests on: a non-success code reaches onFail(code, msg) (and its
 * message is toasted), for payload and BaseResponse calls alike; the stored token is sent.
 */
public class EnvelopeTest extends AppTestCase {

    private String failCode;
    private String failMsg;
    private Object success;

    @Test
    public void nonSuccessEnvelopeReachesOnFail() {
        DataManager.getInstance().getMyIndex().subscribe(new Recorder<MyIndexEntity>());
        waitUntil("a failure", () -> failCode != null);
        assertEquals("401", failCode);
        assertNull(success);
        assertEquals(failMsg, lastToast());

        failCode = null;
        DataManager.getInstance().getVerifyCode("123").subscribe(new Recorder<BaseResponse>());
        waitUntil("a failure", () -> failCode != null);
        assertEquals("400", failCode);
    }

    @Test
    public void storedTokenIsSent() {
        login("13800138000");
        DataManager.getInstance().getMyIndex().subscribe(new Recorder<MyIndexEntity>());
        waitUntil("the answer", () -> success != null || failCode != null);
        assertNull(failCode);
        assertEquals("老王", ((MyIndexEntity) success).nickName);
    }

    private class Recorder<T> extends DefaultObserver<T> {
        @Override
        public void onSuccess(T t) {
            success = t;
        }

        @Override
        public void onFail(String code, String msg) {
            super.onFail(code, msg);
            failMsg = msg;
            failCode = code;
        }
    }
}
