/*
 * Carries one settlement number string for an order query, set through the constructor and
 * changeable through setSettlementNumber.
 */
package com.example.administrator.dmtest.bean;

public class SelectOrderInput {

    private String settlementNumber;

    /**
     * Stores the value unchanged, with no null or format check.
     */
    public SelectOrderInput(String settlementNumber) {
        this.settlementNumber = settlementNumber;
    }

    public String getSettlementNumber() {
        return settlementNumber;
    }

    public void setSettlementNumber(String settlementNumber) {
        this.settlementNumber = settlementNumber;
    }
}
