/*
 * Takes one key pair through its lifecycle against the key management API. It opens a device and a
 * session, applies for an SM2 or RSA key pair under the given cert number, restores it and
 * compares the public key, revokes it, and tries the restore again. It then frees the responses
 * and closes the session and device. Each call's integer code is printed, and zero means success
 * as in the tests. The run stops early only when opening the device fails.
 */
import com.ralvalor.km.api.KmfApi;
import com.ralvalor.km.api.bean.AlgId;
import com.ralvalor.km.api.bean.KmPublicKey;
import com.ralvalor.km.api.request.AppUserInfo;
import com.ralvalor.km.api.request.AsymKeyApplyNode;
import com.ralvalor.km.api.request.AsymKeyApplyReq;
import com.ralvalor.km.api.request.AsymKeyRestoreNode;
import com.ralvalor.km.api.request.AsymKeyRestoreReq;
import com.ralvalor.km.api.request.AsymKeyRevokeNode;
import com.ralvalor.km.api.request.AsymKeyRevokeReq;
import com.ralvalor.km.api.respond.AsymKeyResp;
import com.ralvalor.km.api.respond.AsymKeyRevokeResp;

/**
 * Applies for a key pair, restores and revokes it through KmfApi.
 * Usage: KmfApiExample <configFile> <certNo> [rsaBits]
 */
public class KmfApiExample {

    public static void main(String[] args) {
        String cfg = args[0];
        String certNo = args[1];
        // Any third argument selects RSA and is parsed as its key size; with two arguments the
        // pair is SM2 at 256 bits.
        boolean rsa = args.length > 2;
        KmfApi api = new KmfApi(cfg);
        // One-slot out-parameter for handles, reused for the session handle.
        long[] h = new long[1];

        int rc = api.kmfopendevice(cfg, h);
        System.out.println("kmfopendevice: " + rc);
        if (rc != 0) {
            return;
        }
        // Copied before kmfcreatesession overwrites h[0], because the device handle is needed
        // again for the final close.
        long device = h[0];
        System.out.println("kmfcreatesession: " + api.kmfcreatesession(device, h));
        long session = h[0];

        int type = rsa ? AlgId.SGD_RSA : AlgId.SGD_SM2;
        int bits = rsa ? Integer.parseInt(args[2]) : 256;
        AsymKeyApplyNode applyNode = new AsymKeyApplyNode(type, bits, new AppUserInfo(certNo), 0, 0, 0);
        AsymKeyResp applied = new AsymKeyResp();
        System.out.println("kmfasymkeyapply: " + api.kmfasymkeyapply(session, new AsymKeyApplyReq(1, 1, applyNode), applied));
        // Stays empty when apply returns no node, so the comparison after restore still has a
        // string to test.
        String publicKey = "";
        if (applied.getAsymKeyRespNode() != null) {
            publicKey = hex(applied.getAsymKeyRespNode().getKmPublicKey());
            System.out.println("certNo: " + applied.getAsymKeyRespNode().getUserCertNo());
            System.out.printf("key type: 0x%08x%n", applied.getAsymKeyRespNode().getKmPublicKey().getType());
            System.out.println("public key: " + publicKey);
            System.out.println("private key length: " + applied.getAsymKeyRespNode().getEnvelopedKeyBlob().getPrivateKeyLen());
        }

        // The same request is sent again after the revoke, where the tests expect a non-zero code.
        AsymKeyRestoreNode[] restoreNodes = {new AsymKeyRestoreNode(certNo, 0, null, 0, 0, 0)};
        AsymKeyRestoreReq restoreReq = new AsymKeyRestoreReq(1, 1, restoreNodes);
        AsymKeyResp restored = new AsymKeyResp();
        System.out.println("kmfasymkeyrestore: " + api.kmfasymkeyrestore(session, restoreReq, restored));
        if (restored.getAsymKeyRespNode() != null) {
            String again = hex(restored.getAsymKeyRespNode().getKmPublicKey());
            System.out.println("restored public key is the same: " + again.equals(publicKey));
        }

        AsymKeyRevokeResp revoked = new AsymKeyRevokeResp();
        System.out.println("kmfasymkeyrevoke: " + api.kmfasymkeyrevoke(session, new AsymKeyRevokeReq(1, 1, new AsymKeyRevokeNode(certNo)), revoked));
        if (revoked.getAsymKeyRevokeRespNode() != null) {
            System.out.println("revoked certNo: " + revoked.getAsymKeyRevokeRespNode().getUserCertNo());
        }
        System.out.println("kmfasymkeyrestore after revoke: " + api.kmfasymkeyrestore(session, restoreReq, new AsymKeyResp()));

        // Frees both key responses and the revoke response, then closes the session before the
        // device, reversing the opening order; the tests show a free leaves a response with count
        // zero and a null node.
        System.out.println("kmffreekmasymkeyresp: " + api.kmffreekmasymkeyresp(applied) + ", " + api.kmffreekmasymkeyresp(restored));
        System.out.println("kmffreekmasymrevokeresp: " + api.kmffreekmasymrevokeresp(revoked));
        System.out.println("kmfclosesesshandle: " + api.kmfclosesesshandle(session));
        System.out.println("kmfclosedevice: " + api.kmfclosedevice(device));
    }

    /** The SM2 point as x then y, or the RSA modulus and exponent, in hex. */
    private static String hex(KmPublicKey key) {
        // RSA is checked first because an RSA response carries a null ECC key, as the tests show;
        // for SM2 the two 32-byte coordinates give 128 hex characters.
        if (key.getRsaPublicKey() != null) {
            return hex(key.getRsaPublicKey().getM()) + " e=" + hex(key.getRsaPublicKey().getE());
        }
        return hex(key.getEccPublicKey().getX()) + hex(key.getEccPublicKey().getY());
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02x on a Byte formats its unsigned 8-bit value, so {0x0a, (byte) 0xff} becomes
            // "0aff", two lowercase digits per byte.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
