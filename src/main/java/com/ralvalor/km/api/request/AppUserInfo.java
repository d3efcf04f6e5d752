/*
 * Wraps the certificate number that names the user in an apply request.
 */
package com.ralvalor.km.api.request;

public class AppUserInfo {

    private String userCertNo;

    public AppUserInfo() {}

    public AppUserInfo(String userCertNo) {
        this.userCertNo = userCertNo;
    }

    public String getUserCertNo() {
        return userCertNo;
    }

    public void setUserCertNo(String userCertNo) {
        this.userCertNo = userCertNo;
    }
}
