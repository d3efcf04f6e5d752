/*
 * Holds a public key as a type code plus one ECC and one RSA key slot. The slots are independent
 * fields, and nothing here checks the type against which slot is set.
 */
package com.ralvalor.km.api.bean;

public class KmPublicKey {
    private int type;
    private EccPublicKey eccPublicKey;
    private RsaPublicKey rsaPublicKey;

    /**
     * Leaves type at 0 and both key objects null until the setters fill them.
     */
    public KmPublicKey() {}

    public KmPublicKey(int type, EccPublicKey eccPublicKey, RsaPublicKey rsaPublicKey) {
        this.type = type;
        this.eccPublicKey = eccPublicKey;
        this.rsaPublicKey = rsaPublicKey;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public EccPublicKey getEccPublicKey() {
        return eccPublicKey;
    }

    public void setEccPublicKey(EccPublicKey eccPublicKey) {
        this.eccPublicKey = eccPublicKey;
    }

    public RsaPublicKey getRsaPublicKey() {
        return rsaPublicKey;
    }

    public void setRsaPublicKey(RsaPublicKey rsaPublicKey) {
        this.rsaPublicKey = rsaPublicKey;
    }
}
