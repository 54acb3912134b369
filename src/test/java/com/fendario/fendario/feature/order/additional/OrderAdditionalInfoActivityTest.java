/*
 * Takes the supplement-documents screen through three review requests on one paid order. First the
 * bank statement is asked for. The ID card and bank proof sections show and the driver section
 * does not. A submit without a photo is refused. After one photo and a new buyer name, the submit
 * stores one object and the detail shows the new buyer. A second request reuses the saved photo,
 * and a failing submit followed by a passing one still reopens with three children. Last, a
 * request naming no template submits the buyer info alone.
 */
package com.fendario.fendario.feature.order.additional;

import com.fendario.fendario.R;
import com.fendario.fendario.feature.order.OrderTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Supplement the documents the review asks for (ID card and bank statement here). */
public class OrderAdditionalInfoActivityTest extends OrderTestCase {

    @Test
    public void supplementTheRequiredDocuments() throws Exception {
        // Status 1 is paid, so the row offers the additional-info action once documents are
        // requested.
        long id = order(1);
        backend.requestMoreDocuments(id, "请补充银行流水");
        click(row(list()).findViewById(R.id.tvItemOrderAdditionalInfo));
        OrderAdditionalInfoActivity info = follow(OrderAdditionalInfoActivity.class);
        // One child in the bank list is the add slot alone, before any photo is picked.
        waitUntil("the asked documents", () -> info.clBankProof.isShown() && info.rvBankProof.getChildCount() == 1);
        assertTrue(info.clIDCard.isShown());
        assertFalse(info.clDriverProof.isShown());
        click(info, R.id.tvCommitAdditional);
        // The refusal is checked right after the click, so it happens synchronously, with no
        // request sent.
        assertEquals("请上传银行流水证明照片", lastToast());

        click(info.rvBankProof.getChildAt(0));
        pickImage(info);
        // Two children: the picked photo plus the add slot.
        waitUntil("the photo and an add slot", () -> info.rvBankProof.getChildCount() == 2);
        info.etBuyCarName.setText("李四");
        click(info, R.id.tvCommitAdditional);
        waitUntil("the submit", info::isFinishing);
        assertEquals("资料提交成功", lastToast());
        // One stored object: the single uploaded photo.
        assertEquals(1, backend.storedObjects().size());
        assertTrue(texts(detail(id, "银行流水")).contains("李四    13800138000"));

        // asked again: the saved photo keeps an add slot and stays when a photo is added
        backend.requestMoreDocuments(id, "请再补充银行流水");
        OrderAdditionalInfoActivity again = launch(OrderAdditionalInfoActivity.class, orderId(id));
        waitUntil("the saved photo and an add slot", () -> again.rvBankProof.getChildCount() == 2);
        click(again.rvBankProof.getChildAt(1));
        pickImage(again);
        // Three children: the saved photo, the new photo and the add slot.
        waitUntil("both photos and an add slot", () -> again.rvBankProof.getChildCount() == 3);
        // a failed submit sent again sends each photo once
        backend.failPath("/v1/app/order/supplementBuyCarData");
        click(again, R.id.tvCommitAdditional);
        // The failure toast shows the submit did not finish; the screen stays open for the second
        // try.
        waitUntil("the failed submit", () -> "服务器繁忙".equals(lastToast()));
        backend.passPath("/v1/app/order/supplementBuyCarData");
        click(again, R.id.tvCommitAdditional);
        waitUntil("the submit", again::isFinishing);
        // Reopening reads what the backend saved: two photos plus the add slot, so neither photo
        // was stored twice.
        OrderAdditionalInfoActivity saved = launch(OrderAdditionalInfoActivity.class, orderId(id));
        waitUntil("the saved photos", () -> saved.rvBankProof.getChildCount() > 0);
        assertEquals(3, saved.rvBankProof.getChildCount());

        // asked for no photo template (0 names none): the buyer info alone is submitted
        backend.requestMoreDocuments(id, "请核对购车人信息", 0);
        OrderAdditionalInfoActivity base = launch(OrderAdditionalInfoActivity.class, orderId(id));
        // The saved buyer name loads into the field before the submit.
        waitUntil("the buyer", () -> "李四".equals(base.etBuyCarName.getText().toString()));
        click(base, R.id.tvCommitAdditional);
        waitUntil("the submit", base::isFinishing);
    }
}
