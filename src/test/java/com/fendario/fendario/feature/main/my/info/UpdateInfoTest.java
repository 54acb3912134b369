/*
 * Walks the profile editor for the seeded user. The screen starts from a profile fetched through
 * myIndex, each field row opens its own editor reached with follow, and the profile shows the
 * saved value once that editor finishes. The avatar goes through a content pick, a started upload
 * service run by hand and the backend's object store. A fresh myIndex at the end confirms that all
 * three changes were stored.
 */
package com.fendario.fendario.feature.main.my.info;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.fendario.fendario.R;
import com.fendario.fendario.feature.main.my.MyIndexEntity;
import com.fendario.fendario.feature.main.my.MyTestCase;
import com.fendario.host.Host;

import com.fendario.fendario.service.UploadPicService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile: nickname and address edited on their screens, shown on return; the avatar. */
public class UpdateInfoTest extends MyTestCase {

    @Test
    public void profileTakesNewNicknameAddressAndAvatar() throws IOException {
        login(TEL);
        Bundle extras = new Bundle();
        // The profile entity is passed under the key the screen reads, so the first nickname shown
        // is the seeded user's.
        extras.putParcelable("myIndexEntity", myIndex());
        final UpdateInfoActivity info = launch(UpdateInfoActivity.class, extras);
        assertEquals("老王", info.tvUpdateNickname.getText().toString());

        click(info, R.id.rlUpdateNickname);
        NicknameActivity nickname = follow(NicknameActivity.class);
        assertEquals("老王", nickname.cetModify.getText().toString());
        // Whitespace only counts as empty: confirm is refused with a toast and the editor stays
        // open.
        nickname.cetModify.setText("  ");
        click(nickname, R.id.tvConfirm);
        assertEquals("请输入昵称", lastToast());
        nickname.cetModify.setText("王师傅");
        click(nickname, R.id.tvConfirm);
        waitUntil("the nickname saved", nickname::isFinishing);
        assertEquals("王师傅", info.tvUpdateNickname.getText().toString());

        click(info, R.id.rlUpdateAddress);
        AddressActivity address = follow(AddressActivity.class);
        assertEquals("北京市朝阳区", address.etAddress.getHint().toString());
        // Confirming with no address entered is refused.
        click(address, R.id.tvConfirm);
        assertEquals("请输入地址", lastToast());
        click(address, R.id.tvAddress);
        // The area dialog lists province, city and district in turn, and each tap picks one level
        // by its name.
        RecyclerView areas = ShadowDialog.getLatestDialog().findViewById(R.id.rvAreaList);
        for (String name : new String[]{"北京市", "北京城区", "东城区"}) {
            click(row(areas, name));
        }
        address.etAddress.setText("东华门大街1号");
        click(address, R.id.tvConfirm);
        waitUntil("the address saved", address::isFinishing);
        // The saved address joins the three area names and the street with single spaces.
        assertEquals("北京市 北京城区 东城区 东华门大街1号", info.tvUpdateAddress.getText().toString());

        click(info, R.id.rlUpdateAvatar);
        Intent pick = Host.nextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File avatar = picture("avatar.jpg");
        // The pick result carries a file URI, and the screen is then expected to start the upload
        // service.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(avatar)));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric records started services without running them, so the service is built from
        // the recorded intent and its start command is called directly.
        Robolectric.buildService(UploadPicService.class, service).create().startCommand(0, 1);
        waitUntil("the upload", () -> backend.storedObjects().size() == 1);
        // The key of the single stored object must be the suffix of the profile icon once the
        // upload is saved.
        final String key = backend.storedObjects().keySet().iterator().next();
        waitUntil("the icon saved", () -> info.myIndexEntity.icon.endsWith(key));

        MyIndexEntity saved = myIndex();
        assertEquals("王师傅", saved.nickName);
        assertEquals("北京市 北京城区 东城区 东华门大街1号", saved.address);
        assertTrue(saved.icon, saved.icon.startsWith(backend.url()) && saved.icon.endsWith(key));
        // The stored byte count equals the picked file's length, so the whole file was uploaded.
        assertEquals(avatar.length(), backend.storedObjects().get(key).length);
    }
}
