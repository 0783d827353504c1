package com.melmevan.artexam.organ.view.fragment;

import static org.junit.Assert.assertEquals;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExamFragmentTest {
    @Test
    public void opensWithTheOrganizationsLists() {
        MMKV.defaultMMKV().encode("user_type", "BizOrganization");
        MMKV.defaultMMKV().encode("orgId", "org1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExamFragment fragment = new ExamFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "0").commitNow();
        assertEquals("申请记录", fragment.tv_exam_apply_record.getText().toString());
        assertEquals(fragment.examAdapter, fragment.rcv_begin.getAdapter());
    }
}
