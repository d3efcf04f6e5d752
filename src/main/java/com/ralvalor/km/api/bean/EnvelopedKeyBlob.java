/*
 * Carries a private key as ASN.1 bytes, together with a type code and a separate length field.
 */
package com.ralvalor.km.api.bean;

public class EnvelopedKeyBlob {
    private int type;
    private byte[] privateKeyAsn1;
    private int privateKeyLen;

    public EnvelopedKeyBlob() {
        // Preallocates a 2048-byte buffer. The array length and privateKeyLen are independent, and
        // nothing here keeps them in step.
        this.privateKeyAsn1 = new byte[2048];
    }

    /**
     * Stores the given array by reference without copying, so later writes to it show through this
     * object.
     */
    public EnvelopedKeyBlob(int type, byte[] privateKeyAsn1, int privateKeyLen) {
        this.type = type;
        this.privateKeyAsn1 = privateKeyAsn1;
        this.privateKeyLen = privateKeyLen;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public byte[] getPrivateKeyAsn1() {
        return privateKeyAsn1;
    }

    public void setPrivateKeyAsn1(byte[] privateKeyAsn1) {
        this.privateKeyAsn1 = privateKeyAsn1;
    }

    public int getPrivateKeyLen() {
        return privateKeyLen;
    }

    public void setPrivateKeyLen(int privateKeyLen) {
        this.privateKeyLen = privateKeyLen;
    }
}
