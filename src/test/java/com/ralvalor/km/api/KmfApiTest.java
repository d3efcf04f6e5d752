/*
 * Exercises KmfApi against a stub configuration, checking the return code and response contents of
 * each call. Each test starts with a device and session opened by the setup, which are closed
 * afterwards. The helpers build one-node apply, restore and revoke requests around a cert number.
 * The tests set the behaviour callers rely on: zero means success, closed or wrong-kind handles
 * are rejected, a failing apply leaves its response untouched, revoking a key blocks its restore,
 * and freeing empties a response.
 */
package com.ralvalor.km.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvalor.km.api.bean.AlgId;
import com.ralvalor.km.api.bean.EccPublicKey;
import com.ralvalor.km.api.bean.RsaPublicKey;
import com.ralvalor.km.api.request.AppUserInfo;
import com.ralvalor.km.api.request.AsymKeyApplyNode;
import com.ralvalor.km.api.request.AsymKeyApplyReq;
import com.ralvalor.km.api.request.AsymKeyRestoreNode;
import com.ralvalor.km.api.request.AsymKeyRestoreReq;
import com.ralvalor.km.api.request.AsymKeyRevokeNode;
import com.ralvalor.km.api.request.AsymKeyRevokeReq;
import com.ralvalor.km.api.respond.AsymKeyResp;
import com.ralvalor.km.api.respond.AsymKeyRevokeResp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class KmfApiTest {

    /**
     * Stub configuration passed both to the constructor and to every device open.
     */
    private static final String CFG = "stubs/kmclient.cfg";

    /**
     * JUnit 4 builds a new instance per test method, so each test gets its own KmfApi.
     */
    private final KmfApi api = new KmfApi(CFG);
    private long device;
    private long session;

    /**
     * Asserting zero here makes every test fail early if the stub device or session cannot be
     * opened; the device handle is read before the session call overwrites h[0].
     */
    @Before
    public void open() {
        long[] h = new long[1];
        assertEquals(0, api.kmfopendevice(CFG, h));
        device = h[0];
        assertEquals(0, api.kmfcreatesession(device, h));
        session = h[0];
    }

    /**
     * Closes the session before the device, reversing the setup order.
     */
    @After
    public void close() {
        api.kmfclosesesshandle(session);
        api.kmfclosedevice(device);
    }

    private int apply(long s, String certNo, int type, int bits, AsymKeyResp resp) {
        AsymKeyApplyNode node = new AsymKeyApplyNode(type, bits, new AppUserInfo(certNo), 0, 0, 0);
        return api.kmfasymkeyapply(s, new AsymKeyApplyReq(1, 1, node), resp);
    }

    private int restore(long s, String certNo, AsymKeyResp resp) {
        AsymKeyRestoreNode node = new AsymKeyRestoreNode(certNo, 0, null, 0, 0, 0);
        return api.kmfasymkeyrestore(s, new AsymKeyRestoreReq(1, 1, new AsymKeyRestoreNode[] {node}), resp);
    }

    private int revoke(long s, String certNo, AsymKeyRevokeResp resp) {
        return api.kmfasymkeyrevoke(s, new AsymKeyRevokeReq(1, 1, new AsymKeyRevokeNode(certNo)), resp);
    }

    @Test
    public void opensAndClosesDevice() {
        long[] h = new long[1];
        // Covers a bad config path, success with a non-zero handle, and a second close of the same
        // handle being refused.
        assertNotEquals(0, api.kmfopendevice("stubs/no-such.cfg", h));
        assertEquals(0, api.kmfopendevice(CFG, h));
        assertNotEquals(0, h[0]);
        assertEquals(0, api.kmfclosedevice(h[0]));
        assertNotEquals(0, api.kmfclosedevice(h[0]));
    }

    @Test
    public void createsAndClosesSession() {
        long[] h = new long[1];
        assertEquals(0, api.kmfcreatesession(device, h));
        assertNotEquals(0, h[0]);
        assertEquals(0, api.kmfclosesesshandle(h[0]));
        assertNotEquals(0, api.kmfclosesesshandle(h[0]));
        // A session handle passed where a device handle belongs fails, so the two kinds of handle
        // are not interchangeable.
        assertNotEquals(0, api.kmfcreatesession(session, h));
    }

    @Test
    public void appliesSm2AndRsaKeyPairs() {
        AsymKeyResp resp = new AsymKeyResp();
        assertEquals(0, apply(session, "apply-sm2", AlgId.SGD_SM2, 256, resp));
        assertEquals(1, resp.getNodeArrayCnt());
        assertEquals("apply-sm2", resp.getAsymKeyRespNode().getUserCertNo());
        EccPublicKey ecc = resp.getAsymKeyRespNode().getKmPublicKey().getEccPublicKey();
        assertEquals(256, ecc.getBits());
        // A 256-bit curve gives 256 / 8 = 32 bytes per coordinate.
        assertEquals(32, ecc.getX().length);
        assertEquals(32, ecc.getY().length);
        assertTrue(resp.getAsymKeyRespNode().getEnvelopedKeyBlob().getPrivateKeyLen() > 0);

        // Reuses resp: the RSA apply replaces the SM2 node, and its public key holds only the RSA
        // part with the ECC part null.
        assertEquals(0, apply(session, "apply-rsa", AlgId.SGD_RSA, 2048, resp));
        assertEquals("apply-rsa", resp.getAsymKeyRespNode().getUserCertNo());
        assertNull(resp.getAsymKeyRespNode().getKmPublicKey().getEccPublicKey());
        RsaPublicKey rsa = resp.getAsymKeyRespNode().getKmPublicKey().getRsaPublicKey();
        assertEquals(2048, rsa.getBits());
        // 2048 bits / 8 = 256 modulus bytes.
        assertEquals(256, rsa.getM().length);
        assertTrue(resp.getAsymKeyRespNode().getEnvelopedKeyBlob().getPrivateKeyAsn1().length > 0);
    }

    @Test
    public void applyRejectsBadRequestsAndLeavesResponse() {
        AsymKeyResp resp = new AsymKeyResp();
        // Four rejections: the SM4 block cipher algorithm, a null cert number, a 7-bit RSA size,
        // and a device handle in place of a session.
        assertNotEquals(0, apply(session, "bad", AlgId.SGD_SM4_ECB, 128, resp));
        assertNotEquals(0, apply(session, null, AlgId.SGD_SM2, 256, resp));
        assertNotEquals(0, apply(session, "bad", AlgId.SGD_RSA, 7, resp));
        assertNotEquals(0, apply(device, "bad", AlgId.SGD_SM2, 256, resp));
        // After all four failures resp is still in its newly constructed state, so these failing
        // calls wrote nothing into it.
        assertEquals(0, resp.getNodeArrayCnt());
        assertNull(resp.getAsymKeyRespNode());
    }

    @Test
    public void restoresAppliedKeyPair() {
        AsymKeyResp applied = new AsymKeyResp();
        AsymKeyResp restored = new AsymKeyResp();
        // Applies with SGD_SM2_1; restoring by cert number must return the same coordinates and
        // private key bytes.
        assertEquals(0, apply(session, "restore-me", AlgId.SGD_SM2_1, 256, applied));
        assertEquals(0, restore(session, "restore-me", restored));
        EccPublicKey a = applied.getAsymKeyRespNode().getKmPublicKey().getEccPublicKey();
        EccPublicKey r = restored.getAsymKeyRespNode().getKmPublicKey().getEccPublicKey();
        assertArrayEquals(a.getX(), r.getX());
        assertArrayEquals(a.getY(), r.getY());
        assertArrayEquals(applied.getAsymKeyRespNode().getEnvelopedKeyBlob().getPrivateKeyAsn1(),
                restored.getAsymKeyRespNode().getEnvelopedKeyBlob().getPrivateKeyAsn1());
        // A cert number with no applied key cannot be restored.
        assertNotEquals(0, restore(session, "never-applied", restored));
    }

    @Test
    public void revokesKeyPair() {
        AsymKeyRevokeResp resp = new AsymKeyRevokeResp();
        // The apply response is discarded; only the stored key for the cert number matters here.
        assertEquals(0, apply(session, "revoke-me", AlgId.SGD_SM2, 256, new AsymKeyResp()));
        assertEquals(0, revoke(session, "revoke-me", resp));
        assertEquals(1, resp.getNodeArrayCnt());
        assertEquals("revoke-me", resp.getAsymKeyRevokeRespNode().getUserCertNo());
        // After a revoke, both a restore and a second revoke of the same cert number fail.
        assertNotEquals(0, restore(session, "revoke-me", new AsymKeyResp()));
        assertNotEquals(0, revoke(session, "revoke-me", resp));
    }

    @Test
    public void freesResponses() {
        AsymKeyResp keyResp = new AsymKeyResp();
        AsymKeyRevokeResp revokeResp = new AsymKeyRevokeResp();
        assertEquals(0, apply(session, "free-me", AlgId.SGD_SM2, 256, keyResp));
        assertEquals(0, revoke(session, "free-me", revokeResp));
        // Each free returns zero and resets its response to a zero count and null node, matching a
        // newly constructed object.
        assertEquals(0, api.kmffreekmasymkeyresp(keyResp));
        assertEquals(0, api.kmffreekmasymrevokeresp(revokeResp));
        assertEquals(0, keyResp.getNodeArrayCnt());
        assertNull(keyResp.getAsymKeyRespNode());
        assertEquals(0, revokeResp.getNodeArrayCnt());
        assertNull(revokeResp.getAsymKeyRevokeRespNode());
    }
}
