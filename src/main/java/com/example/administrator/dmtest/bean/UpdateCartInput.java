/*
 * Describes one cart update, naming the operation type, the spec id and the quantity.
 */
package com.example.administrator.dmtest.bean;

public class UpdateCartInput {
    public int type;//操作类型（1-累加数量，2-覆盖数量，3-删除数量）
    public String itemInfoId;//规格id
    public int num;//数量

    /**
     * Takes the arguments in the order type, itemInfoId, num.
     */
    public UpdateCartInput(int type, String itemInfoId, int num) {
        this.type = type;
        this.itemInfoId = itemInfoId;
        this.num = num;
    }
}
