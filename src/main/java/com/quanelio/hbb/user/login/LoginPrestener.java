/*
 * Three network actions a login screen triggers; LoginModel implements them.
 */
package com.quanelio.hbb.user.login;

public interface LoginPrestener {

    void sendYzm();

    void yzmRegister();

    void oneKeyLogin();
}
