/*
 * Empty interface; ToastUtils implements it without any added methods.
 */
package contract;

public interface MyExamModel {
}
