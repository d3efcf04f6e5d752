/*
 * Holds an elliptic curve public key as its size in bits plus separate x and y coordinate bytes;
 * in the tests a 256-bit SM2 key has 32 bytes per coordinate.
 */
package com.ralvalor.km.api.bean;

public class EccPublicKey {
    private int bits;
    private byte[] x;
    private byte[] y;

    public EccPublicKey() {}

    public EccPublicKey(int bits, byte[] x, byte[] y) {
        this.bits = bits;
        this.x = x;
        this.y = y;
    }

    public int getBits() {
        return bits;
    }

    public void setBits(int bits) {
        this.bits = bits;
    }

    public byte[] getX() {
        return x;
    }

    public void setX(byte[] x) {
        this.x = x;
    }

    public byte[] getY() {
        return y;
    }

    public void setY(byte[] y) {
        this.y = y;
    }
}
