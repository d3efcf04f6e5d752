/*
 * Declares JNI entry points into a native key-management client library, loaded when the class
 * first initializes. The signatures chain: the device handle from kmfopendevice goes to
 * kmfcreatesession, and its session handle goes to the apply, restore and revoke calls. Those
 * calls take caller-supplied response objects, and each response type has a matching free call.
 * Every call returns an int status.
 */
package com.ralvalor.km.api;

import com.ralvalor.km.api.request.AsymKeyApplyReq;
import com.ralvalor.km.api.request.AsymKeyRestoreReq;
import com.ralvalor.km.api.request.AsymKeyRevokeReq;
import com.ralvalor.km.api.respond.AsymKeyResp;
import com.ralvalor.km.api.respond.AsymKeyRevokeResp;

public class KmfApi {

    /**
     * Set only by the second constructor; kmfopendevice takes its path as an argument rather than
     * reading this field.
     */
    private String pucCfgFilePath;

    static {
        // The library is picked by OS name, and loadLibrary maps each name to a platform file such
        // as libxdkmclient.so on Linux. On any other OS nothing is loaded.
        String os = System.getProperty("os.name");
        if (os.startsWith("Linux")) {
            System.loadLibrary("xdkmclient");
        }
        if (os.startsWith("Windows")) {
            System.loadLibrary("libxdkmclient");
        }
    }

    public KmfApi(){}

    public KmfApi(String pucCfgFilePath) {
        this.pucCfgFilePath = pucCfgFilePath;
    }

    /**
     * Handles come back through one-element arrays because a Java long argument is passed by
     * value.
     */
    public native int kmfopendevice(String pucCfgFilePath, long[] phDeviceHandle);

    public native int kmfclosedevice(long hDeviceHandle);

    public native int kmfcreatesession(long hDeviceHandle, long[] phSessHandle);

    public native int kmfclosesesshandle(long hSessHandle);

    public native int kmfasymkeyapply(long hSessionHandle, AsymKeyApplyReq pstReq,
                                             AsymKeyResp pstResp);

    public native int kmfasymkeyrestore(long hSessionHandle, AsymKeyRestoreReq pstReq,
                                               AsymKeyResp pstResp);

    public native int kmfasymkeyrevoke(long hSessionHandle, AsymKeyRevokeReq pstReq,
                                              AsymKeyRevokeResp pstResp);

    public native int kmffreekmasymkeyresp(AsymKeyResp pstResp);

    public native int kmffreekmasymrevokeresp(AsymKeyRevokeResp pstResp);

}
