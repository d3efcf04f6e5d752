/*
 * Describes one asymmetric key application: requested key type and length, the user info, and
 * three algorithm ids (asymmetric, symmetric, hash) for the returned result. It is a plain mutable
 * holder. AsymKeyApplyReq carries one such node into KmfApi.kmfasymkeyapply.
 */
package com.ralvalor.km.api.request;

public class AsymKeyApplyNode {

    private int appkeytype;
    private int appkeylen;
    private AppUserInfo appUserInfo;
    /**
     * The three ret fields are plain ints. AlgId values such as SGD_SM2_1 0x00020200 or
     * SGD_SM4_ECB 0x00000401 fit them, but nothing here restricts the range.
     */
    private int retAsymalg;
    private int retSymalg;
    private int retHashalg;

    /**
     * Leaves appUserInfo null and every int field 0 until the setters are called.
     */
    public AsymKeyApplyNode() {}

    public AsymKeyApplyNode(int appkeytype, int appkeylen, AppUserInfo appUserInfo,
                            int retAsymalg, int retSymalg, int retHashalg) {
        this.appkeytype = appkeytype;
        this.appkeylen = appkeylen;
        this.appUserInfo = appUserInfo;
        this.retAsymalg = retAsymalg;
        this.retSymalg = retSymalg;
        this.retHashalg = retHashalg;
    }

    public int getAppkeytype() {
        return appkeytype;
    }

    public void setAppkeytype(int appkeytype) {
        this.appkeytype = appkeytype;
    }

    public int getAppkeylen() {
        return appkeylen;
    }

    public void setAppkeylen(int appkeylen) {
        this.appkeylen = appkeylen;
    }

    public AppUserInfo getAppUserInfo() {
        return appUserInfo;
    }

    public void setAppUserInfo(AppUserInfo appUserInfo) {
        this.appUserInfo = appUserInfo;
    }

    public int getRetAsymalg() {
        return retAsymalg;
    }

    public void setRetAsymalg(int retAsymalg) {
        this.retAsymalg = retAsymalg;
    }

    public int getRetSymalg() {
        return retSymalg;
    }

    public void setRetSymalg(int retSymalg) {
        this.retSymalg = retSymalg;
    }

    public int getRetHashalg() {
        return retHashalg;
    }

    public void setRetHashalg(int retHashalg) {
        this.retHashalg = retHashalg;
    }
}
