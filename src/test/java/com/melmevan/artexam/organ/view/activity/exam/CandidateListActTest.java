/*
 * Robolectric checks of CandidateListAct for an exam passed in the "id" extra. open() builds the
 * list and waits for the given number of candidates, and each row shows a name and a status label.
 * Tapping a row opens a question-card dialog whose confirm, after a popup, signs the candidate in
 * on the server; once signed in, the same row opens UploadPicAct. The list also reloads on a
 * search, a pull, and event 1118483, and the title button opens ExamDetailAct for the same exam.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.TestSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import event.EventMessage;
import examserver.ExamServer;
import util.CoreRequestContext;

/** An exam's candidates on site, their question cards and their sign-in. */
@RunWith(RobolectricTestRunner.class)
public class CandidateListActTest {
    @Before
    public void signIn() throws Exception {
        TestSession.startOrganisation();
    }

    private static CandidateListAct open(String examId, int candidates) throws Exception {
        CandidateListAct act = Robolectric.buildActivity(CandidateListAct.class, new Intent().putExtra("id", examId)).setup().get();
        TestSession.await(() -> act.candidates.size() == candidates);
        return act;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void listsSearchesRefreshesReloadsOnTheFinishedExamAndOpensTheExam() throws Exception {
        CandidateListAct act = open("e2", 3);
        assertEquals("考生姓名:赵小华 待签到", text(act.rcv_candidate.getChildAt(0), R.id.tv_stu_name) + " "
                + text(act.rcv_candidate.getChildAt(0), R.id.tv_stu_status));
        assertEquals("评审中", text(act.rcv_candidate.getChildAt(2), R.id.tv_stu_status));

        TestSession.row("students", "studentId", "st4").put("status", 3); // a status with no label
        act.edt_search_content.setText("钱");
        // The search runs on the keyboard's search action, and only st4's name matches.
        act.edt_search_content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSession.await(() -> act.candidates.size() == 1);
        assertEquals("st4", act.candidates.get(0).getStudentId());
        assertEquals("", text(act.rcv_candidate.getChildAt(0), R.id.tv_stu_status)); // nothing left of 赵小华's row
        // The search text is emptied before the pull, and the refresh then lists all three
        // candidates again.
        act.edt_search_content.setText("");
        TestSession.pull(act.refresh_layout, false);
        TestSession.await(() -> act.candidates.size() == 3);

        TestSession.row("students", "studentId", "st3").put("status", 2);
        // The server row changes first, then posting event 1118483 makes the list reload so st3's
        // new status shows up.
        CoreRequestContext.sendEvent(new EventMessage<>(1118483));
        TestSession.await(() -> act.candidates.get(0).getStatus() == 2);

        TestSession.click(act.tv_title_bar_right_txt);
        Intent detail = next();
        assertEquals(ExamDetailAct.class.getName() + " e2", detail.getComponent().getClassName() + " " + detail.getStringExtra("id"));
    }

    @Test
    public void questionCardBrowsesPreviewsAndSignsTheCandidateIn() throws Exception {
        CandidateListAct act = open("e2", 3);
        TestSession.click(act.rcv_candidate.getChildAt(0));
        Dialog card = ShadowDialog.getLatestDialog();
        // The card opens on the first of st3's two questions.
        assertEquals("静物素描 1/2", text(card.getWindow().getDecorView(), R.id.dialog_question_content) + " "
                + text(card.getWindow().getDecorView(), R.id.dialog_question_count));
        TestSession.click(card.findViewById(R.id.dialog_question_image_right));
        assertEquals("风景写生 2/2", text(card.getWindow().getDecorView(), R.id.dialog_question_content) + " "
                + text(card.getWindow().getDecorView(), R.id.dialog_question_count));
        TestSession.click(card.findViewById(R.id.dialog_question_image));
        Intent preview = next();
        assertEquals(PhotoPreviewAct.class.getName(), preview.getComponent().getClassName());
        // The preview receives an image address, and fetching it through TestSession.fetch gives
        // the bytes of q4.png from ExamServer.FILES_DIR.
        assertArrayEquals(Files.readAllBytes(Paths.get(ExamServer.FILES_DIR, "q4.png")), TestSession.fetch(preview.getStringArrayListExtra("images").get(0)));

        TestSession.click(card.findViewById(R.id.dialog_question_confirm));
        assertEquals("考生姓名:赵小华", TestSession.popup().content.toString());
        TestSession.click(TestSession.popup().tv_confirm);
        TestSession.await(() -> act.candidates.get(0).getStatus() == 1);
        // The question marked checked is the second one, which was on display when the card was
        // confirmed.
        assertEquals(1, TestSession.row("students", "studentId", "st3").getJSONArray("questionList").getJSONObject(1).getIntValue("isCheck"));
        assertEquals("待提交", text(act.rcv_candidate.getChildAt(0), R.id.tv_stu_status));

        // With status 1 the same row no longer opens a card; it opens the upload screen, carrying
        // the exam and student ids.
        TestSession.click(act.rcv_candidate.getChildAt(0));
        Intent upload = next();
        assertEquals(UploadPicAct.class.getName() + " e2 st3", upload.getComponent().getClassName() + " "
                + upload.getStringExtra("examId") + " " + upload.getStringExtra("studentId"));
    }

    @Test
    public void eachCardOpensAtItsFirstQuestion() throws Exception {
        // st4 is reset so that its row also opens a card.
        TestSession.row("students", "studentId", "st4").put("status", 0);
        CandidateListAct act = open("e2", 3);
        TestSession.click(act.rcv_candidate.getChildAt(0));
        TestSession.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_question_image_right));
        ShadowDialog.getLatestDialog().dismiss();
        // The test waits for the activity's dialog field to be cleared after the dismiss before
        // the next row is tapped.
        TestSession.await(() -> act.dialog == null);
        TestSession.click(act.rcv_candidate.getChildAt(1));
        // The second card starts at its own first question, not at the page the first card was
        // left on.
        assertEquals("1/1", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_question_count));
    }

    @Test
    public void recitationCardShowsOnlyTheDrawnQuestionAndSignsNobodyIn() throws Exception {
        // e1 is the recitation exam, and its card holds only one question.
        CandidateListAct act = open("e1", 2);
        TestSession.click(act.rcv_candidate.getChildAt(0));
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("1/1", text(card.getWindow().getDecorView(), R.id.dialog_question_count));
        TestSession.click(card.findViewById(R.id.dialog_question_confirm));
        // Confirming here just closes the card. No sign-in popup follows, since the latest dialog
        // is still the card, and st1 stays at status 0.
        assertFalse(card.isShowing());
        assertEquals(card, ShadowDialog.getLatestDialog());
        assertEquals(0, TestSession.row("students", "studentId", "st1").getIntValue("status"));

        CandidateListAct ended = open("e3", 3);
        // In the finished exam e3 the third candidate has no questions, so a tap only toasts.
        TestSession.click(ended.rcv_candidate.getChildAt(2));
        assertEquals("暂无考题", ShadowToast.getTextOfLatestToast());
        assertEquals("缺考", text(ended.rcv_candidate.getChildAt(2), R.id.tv_stu_status));
    }
}
