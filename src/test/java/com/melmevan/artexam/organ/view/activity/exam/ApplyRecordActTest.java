package com.melmevan.artexam.organ.view.activity.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplyRecordActTest {
    @Test
    public void opensOnTheFirstPage() {
        MMKV.defaultMMKV().encode("orgId", "org1");
        ApplyRecordAct act = Robolectric.buildActivity(ApplyRecordAct.class).setup().get();
        assertNotNull(act.rl_record_title);
        assertEquals(act.adapter, act.rcv_apply_record.getAdapter());
        assertEquals(1, act.page);
    }
}
