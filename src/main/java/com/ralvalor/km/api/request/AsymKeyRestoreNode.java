/*
 * Describes one key to restore by user certificate number, a key source code, the public key, and
 * the asymmetric, symmetric and hash algorithm ids for the returned result. AsymKeyRestoreReq
 * carries an array of these into KmfApi.kmfasymkeyrestore.
 */
package com.ralvalor.km.api.request;

import com.ralvalor.km.api.bean.KmPublicKey;

public class AsymKeyRestoreNode {

    /**
     * A String, so unlike the int fields it stays null rather than 0 until set.
     */
    private String userCertNo;
    private int keySource;
    /******待还原的公钥信息******/
    private KmPublicKey kmPublicKey;
    private int retAsymalg;
    private int retSymalg;
    private int retHashalg;

    /**
     * Leaves userCertNo and kmPublicKey null and every int code 0.
     */
    public AsymKeyRestoreNode() {}

    /**
     * Keeps the KmPublicKey reference as passed, so later changes to that object show through this
     * node.
     */
    public AsymKeyRestoreNode(String userCertNo, int keySource, KmPublicKey kmPublicKey,
                              int retAsymalg, int retSymalg, int retHashalg) {
        this.userCertNo = userCertNo;
        this.keySource = keySource;
        this.kmPublicKey = kmPublicKey;
        this.retAsymalg = retAsymalg;
        this.retSymalg = retSymalg;
        this.retHashalg = retHashalg;
    }

    public String getUserCertNo() {
        return userCertNo;
    }

    public void setUserCertNo(String userCertNo) {
        this.userCertNo = userCertNo;
    }

    public int getKeySource() {
        return keySource;
    }

    public void setKeySource(int keySource) {
        this.keySource = keySource;
    }

    public KmPublicKey getKmPublicKey() {
        return kmPublicKey;
    }

    public void setKmPublicKey(KmPublicKey kmPublicKey) {
        this.kmPublicKey = kmPublicKey;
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
