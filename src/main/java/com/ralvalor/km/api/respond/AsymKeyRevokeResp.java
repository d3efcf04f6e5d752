/*
 * Mutable response bean for asymmetric key revocation, pairing a node count with one
 * AsymKeyRevokeRespNode, in the same shape as the negotiation response.
 */
package com.ralvalor.km.api.respond;

/**
 * 非对称密钥撤销接口-响应参数
 * 
 * 
 */
public class AsymKeyRevokeResp {
	/**
	 * Kept as given, default 0; no code here ties it to whether the node is set.
	 */
	private int nodeArrayCnt;
	private AsymKeyRevokeRespNode asymKeyRevokeRespNode;

	public AsymKeyRevokeResp() {
		super();
	}

	public AsymKeyRevokeResp(int nodeArrayCnt,
			AsymKeyRevokeRespNode asymKeyRevokeRespNode) {
		super();
		this.nodeArrayCnt = nodeArrayCnt;
		this.asymKeyRevokeRespNode = asymKeyRevokeRespNode;
	}

	public int getNodeArrayCnt() {
		return nodeArrayCnt;
	}

	public void setNodeArrayCnt(int nodeArrayCnt) {
		this.nodeArrayCnt = nodeArrayCnt;
	}

	public AsymKeyRevokeRespNode getAsymKeyRevokeRespNode() {
		return asymKeyRevokeRespNode;
	}

	public void setAsymKeyRevokeRespNode(
			AsymKeyRevokeRespNode asymKeyRevokeRespNode) {
		this.asymKeyRevokeRespNode = asymKeyRevokeRespNode;
	}

}
