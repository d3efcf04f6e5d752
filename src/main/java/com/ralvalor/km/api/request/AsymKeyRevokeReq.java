/*
 * Bundles a task number, a node count and one AsymKeyRevokeNode as the request that
 * KmfApi.kmfasymkeyrevoke takes alongside an AsymKeyRevokeResp.
 */
package com.ralvalor.km.api.request;

public class AsymKeyRevokeReq {

    private long taskNo;
    /**
     * Stored as given. The class holds a single node field and never compares the count against
     * it.
     */
    private int nodeArrayCnt;
    private AsymKeyRevokeNode asymKeyRevokeNode;

    /**
     * Leaves the node null and both numbers 0 until the setters are called.
     */
    public AsymKeyRevokeReq() {}

    public AsymKeyRevokeReq(long taskNo, int nodeArrayCnt, AsymKeyRevokeNode asymKeyRevokeNode) {
        this.taskNo = taskNo;
        this.nodeArrayCnt = nodeArrayCnt;
        this.asymKeyRevokeNode = asymKeyRevokeNode;
    }

    public long getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(long taskNo) {
        this.taskNo = taskNo;
    }

    public int getNodeArrayCnt() {
        return nodeArrayCnt;
    }

    public void setNodeArrayCnt(int nodeArrayCnt) {
        this.nodeArrayCnt = nodeArrayCnt;
    }

    public AsymKeyRevokeNode getAsymKeyRevokeNode() {
        return asymKeyRevokeNode;
    }

    public void setAsymKeyRevokeNode(AsymKeyRevokeNode asymKeyRevokeNode) {
        this.asymKeyRevokeNode = asymKeyRevokeNode;
    }
}
