/*
 * Uploads a batch of local files to object storage. onStartCommand reads the map extra and gives
 * it to a new thread; that thread uploads each entry in turn and then stops the service for that
 * start id. Each start gets its own thread and its own storage client. A failed file is logged and
 * the loop moves on to the next one.
 */
package com.fendario.fendario.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zzh.myframework.net.MyApi;

import java.util.Map;

/**
 * Uploads the files of the "data" extra (OSS object key -> local path) to the image bucket, one
 * after another on a worker thread. The callers have already stored each key's image URL.
 */
public class UploadPicService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent yields a null map, which upLoadPic treats as nothing to upload; the thread
        // still runs and stops the service.
        final Map<String, Object> data = intent == null ? null : (Map<String, Object>) intent.getSerializableExtra("data");
        new Thread(new Runnable() {
            @Override
            public void run() {
                upLoadPic(data);
                // stopSelf with this start id stops the service only if no later start has
                // arrived, so overlapping batches each get to finish.
                stopSelf(startId);
            }
        }).start();
        // If the process is killed, the service is not restarted and uploads not yet done are
        // lost.
        return START_NOT_STICKY;
    }

    private void upLoadPic(Map<String, Object> data) {
        // Returns before any client or credential provider is created.
        if (data == null || data.isEmpty()) {
            return;
        }
        String endpoint = MyApi.redirect("https://oss-cn-shenzhen.aliyuncs.com/");
        String stsServer = MyApi.redirect("https://api.carshop.example/v2/provider/oss/credentials");
        // The provider asks this endpoint for temporary credentials, and the client uses them to
        // sign the requests.
        OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider(stsServer);
        OSSClient client = new OSSClient(getApplicationContext(), endpoint, credentialProvider);
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            // The key becomes the object name and the value is turned into a local path with
            // String.valueOf; a null value becomes the path "null".
            PutObjectRequest put = new PutObjectRequest("image-bucket", entry.getKey(), String.valueOf(entry.getValue()));
            // Both failure kinds are caught per entry, so one failed file does not stop the rest
            // of the batch.
            try {
                // Synchronous: this worker thread waits for each upload.
                PutObjectResult putResult = client.putObject(put);
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", putResult.getETag());
            } catch (ClientException e) {
                // 本地异常如网络异常等
                e.printStackTrace();
            } catch (ServiceException e) {
                // 服务异常
                Log.e("RequestId", e.getRequestId());
                // The service-side error fields are logged separately so that a failure can be
                // matched to its request id.
                Log.e("ErrorCode", e.getErrorCode());
                Log.e("RawMessage", e.getRawMessage());
            }
        }
    }
}
