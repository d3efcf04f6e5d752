/*
 * Bundles a task number with an array of restore nodes and a separate count for
 * KmfApi.kmfasymkeyrestore.
 */
package com.ralvalor.km.api.request;

public class AsymKeyRestoreReq {

    private long taskNo;
    /**
     * Stored independently of the array, and nothing here keeps it equal to
     * asymKeyRestoreNodes.length. For example, a count of 2 with a 3-element array is accepted as
     * is.
     */
    private int nodeArrayCnt;
    private AsymKeyRestoreNode[] asymKeyRestoreNodes;

    public AsymKeyRestoreReq() {}

    /**
     * The array is stored by reference, not copied, so edits to its elements after construction
     * are visible here.
     */
    public AsymKeyRestoreReq(long taskNo, int nodeArrayCnt, AsymKeyRestoreNode[] asymKeyRestoreNodes) {
        this.taskNo = taskNo;
        this.nodeArrayCnt = nodeArrayCnt;
        this.asymKeyRestoreNodes = asymKeyRestoreNodes;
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

    public AsymKeyRestoreNode[] getAsymKeyRestoreNodes() {
        return asymKeyRestoreNodes;
    }

    public void setAsymKeyRestoreNodes(AsymKeyRestoreNode[] asymKeyRestoreNodes) {
        this.asymKeyRestoreNodes = asymKeyRestoreNodes;
    }
}
