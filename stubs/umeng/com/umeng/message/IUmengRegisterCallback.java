/*
 * Stand-in for the Umeng push SDK, which can't run here (see README): the registration result.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorMessage);
}
