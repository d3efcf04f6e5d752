/*
 * Mutable response bean for asymmetric key negotiation, holding a node count and one
 * AsymKeyRespNode, filled by either constructor or the setters.
 */
package com.ralvalor.km.api.respond;

/**
 * 非对称密钥协商接口-响应参数
 * 
 * 
 */
public class AsymKeyResp {
	/**
	 * Kept as given, default 0; nothing here checks it against the node.
	 */
	private int nodeArrayCnt;
	private AsymKeyRespNode asymKeyRespNode;

	public AsymKeyResp() {
	}

	public int getNodeArrayCnt() {
		return nodeArrayCnt;
	}

	public AsymKeyResp(int nodeArrayCnt, AsymKeyRespNode asymKeyRespNode) {

		this.nodeArrayCnt = nodeArrayCnt;
		this.asymKeyRespNode = asymKeyRespNode;
	}

	public void setNodeArrayCnt(int nodeArrayCnt) {
		this.nodeArrayCnt = nodeArrayCnt;
	}

	public AsymKeyRespNode getAsymKeyRespNode() {
		return asymKeyRespNode;
	}

	public void setAsymKeyRespNode(AsymKeyRespNode asymKeyRespNode) {
		this.asymKeyRespNode = asymKeyRespNode;
	}

}
