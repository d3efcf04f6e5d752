/*
 * Identifies one key to revoke by its user certificate number alone, and AsymKeyRevokeReq holds
 * it.
 */
package com.ralvalor.km.api.request;

public class AsymKeyRevokeNode {

    private String userCertNo;

    public AsymKeyRevokeNode() {}

    public AsymKeyRevokeNode(String userCertNo) {
        this.userCertNo = userCertNo;
    }

    public String getUserCertNo() {
        return userCertNo;
    }

    public void setUserCertNo(String userCertNo) {
        this.userCertNo = userCertNo;
    }
}
