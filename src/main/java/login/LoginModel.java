/*
 * Empty interface; LoginPresenter's model is typed as this.
 */
package login;

public interface LoginModel {
}
