/*
 * Screen contract: receives a message text or a StudentListBean.
 */
package contract;

import com.melmevan.artexam.organ.bean.main.exam.StudentListBean;

public interface StudentListHost {
    void showMessage(String msg);

    void showStudents(StudentListBean data);
}
