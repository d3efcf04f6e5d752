/*
 * Carries one negotiated key result: the user certificate number it belongs to, a KmPublicKey and
 * an EnvelopedKeyBlob, all plain fields read and written through accessors with no checks.
 */
package com.ralvalor.km.api.respond;

import com.ralvalor.km.api.bean.EnvelopedKeyBlob;
import com.ralvalor.km.api.bean.KmPublicKey;

/**
 * 非对称密钥协商接口-响应参数
 * 
 * 
 */
public class AsymKeyRespNode {
	/**
	 * Null after the no-argument constructor, like the other two fields, until a setter or the
	 * full constructor fills it.
	 */
	private String userCertNo = null;
	private KmPublicKey kmPublicKey;
	private EnvelopedKeyBlob envelopedKeyBlob;

	public AsymKeyRespNode() {
	}

	public AsymKeyRespNode(String userCertNo, KmPublicKey kmPublicKey,
			EnvelopedKeyBlob envelopedKeyBlob) {
		this.userCertNo = userCertNo;
		this.kmPublicKey = kmPublicKey;
		this.envelopedKeyBlob = envelopedKeyBlob;
	}

	public String getUserCertNo() {
		return userCertNo;
	}

	public void setUserCertNo(String userCertNo) {
		this.userCertNo = userCertNo;
	}

	public KmPublicKey getKmPublicKey() {
		return kmPublicKey;
	}

	public void setKmPublicKey(KmPublicKey kmPublicKey) {
		this.kmPublicKey = kmPublicKey;
	}

	public EnvelopedKeyBlob getEnvelopedKeyBlob() {
		return envelopedKeyBlob;
	}

	public void setEnvelopedKeyBlob(EnvelopedKeyBlob envelopedKeyBlob) {
		this.envelopedKeyBlob = envelopedKeyBlob;
	}

}
