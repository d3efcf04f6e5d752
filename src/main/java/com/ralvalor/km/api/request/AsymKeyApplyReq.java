/*
 * Wraps a task number, a node count and one AsymKeyApplyNode into the request that
 * KmfApi.kmfasymkeyapply takes.
 */
package com.ralvalor.km.api.request;

public class AsymKeyApplyReq {
    private long taskNo;
    /**
     * The count is stored as given. The class holds a single node object and never compares the
     * two.
     */
    private int nodeArrayCnt;
    private AsymKeyApplyNode asymKeyApplyNodes;

    /**
     * Leaves the node null and both numbers 0.
     */
    public AsymKeyApplyReq() {}

    public AsymKeyApplyReq(long taskNo, int nodeArrayCnt, AsymKeyApplyNode asymKeyApplyNodes) {
        this.taskNo = taskNo;
        this.nodeArrayCnt = nodeArrayCnt;
        this.asymKeyApplyNodes = asymKeyApplyNodes;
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

    public AsymKeyApplyNode getAsymKeyApplyNodes() {
        return asymKeyApplyNodes;
    }

    public void setAsymKeyApplyNodes(AsymKeyApplyNode asymKeyApplyNodes) {
        this.asymKeyApplyNodes = asymKeyApplyNodes;
    }
}
