/*
 * Holds an RSA public key as its size in bits plus modulus and exponent bytes; in the tests a
 * 2048-bit key has a 256-byte modulus.
 */
package com.ralvalor.km.api.bean;

public class RsaPublicKey {
    private int bits;
    private byte[] m;
    private byte[] e;

    public RsaPublicKey() {}

    public RsaPublicKey(int bits, byte[] m, byte[] e) {
        this.bits = bits;
        this.m = m;
        this.e = e;
    }

    public int getBits() {
        return bits;
    }

    public void setBits(int bits) {
        this.bits = bits;
    }

    public byte[] getM() {
        return m;
    }

    public void setM(byte[] m) {
        this.m = m;
    }

    public byte[] getE() {
        return e;
    }

    public void setE(byte[] e) {
        this.e = e;
    }
}
