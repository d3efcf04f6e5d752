/*
 * Names the user certificate number of a revoked key, as the single node inside AsymKeyRevokeResp;
 * it is null until set.
 */
package com.ralvalor.km.api.respond;

/**
 * 非对称密钥撤销接口-响应参数
 * 
 * 
 */
public class AsymKeyRevokeRespNode {
	private String userCertNo;

	public AsymKeyRevokeRespNode() {
		super();
	}

	public AsymKeyRevokeRespNode(String userCertNo) {
		super();
		this.userCertNo = userCertNo;
	}

	public String getUserCertNo() {
		return userCertNo;
	}

	public void setUserCertNo(String userCertNo) {
		this.userCertNo = userCertNo;
	}

}
