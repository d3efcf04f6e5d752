/*
 * Groups integer algorithm identifiers by family: symmetric cipher modes, asymmetric algorithms,
 * digests, and combined digest-plus-signature codes.
 */
package com.ralvalor.km.api.bean;

public class AlgId {

    public static int SGD_SM1_ECB = 0x00000101;
    public static int SGD_SM1_CBC = 0x00000102;
    public static int SGD_SM1_MAC = 0x00000110;

    public static int SGD_SM4_ECB = 0x00000401;
    public static int SGD_SM4_CBC = 0x00000402;
    public static int SGD_SM4_MAC = 0x00000410;

    public static int SGD_RSA= 0x00010000;

    public static int SGD_SM2= 0x00020100;
    public static int SGD_SM2_1= 0x00020200;
    public static int SGD_SM2_2=0x00020400;
    public static int SGD_SM2_3=0x00020800;

    /**
     * The digest ids are single low bits, so each combined id below is a digest id ORed with an
     * asymmetric id. For example, SGD_SHA256_RSA 0x00010004 is SGD_RSA 0x00010000 | SGD_SHA256
     * 0x00000004, and SGD_SM3_SM2 0x00020101 is SGD_SM2 0x00020100 | SGD_SM3 0x00000001.
     */
    public static int SGD_SM3 = 0x00000001;
    public static int SGD_SHA1 = 0x00000002;
    public static int SGD_SHA256 = 0x00000004;
    /***********组合算法标识***********/
    public static  int SGD_SM3_RSA = 0x00010001;
    public static  int SGD_SHA1_RSA = 0x00010002;
    public static  int SGD_SHA256_RSA = 0x00010004;
    public static  int SGD_SM3_SM2 = 0x00020101;

}
