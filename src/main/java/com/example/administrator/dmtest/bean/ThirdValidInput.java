/*
 * Pairs an int type with a third-party id; toString prints both values for logging.
 */
package com.example.administrator.dmtest.bean;

public class ThirdValidInput {
    public int type;
    public String thirdId;

    public ThirdValidInput(int type, String thirdId) {
        this.type = type;
        this.thirdId = thirdId;
    }

    @Override
    public String toString() {
        // Wraps the int type in quotes and labels the id "thirdID", so the output does not match
        // the field names exactly.
        return "ThirdValidInput{" +
                "type='" + type + '\'' +
                ", thirdID='" + thirdId + '\'' +
                '}';
    }
}
