/*
 * Serializable holder for a brand string and a shop string.
 */
package com.zgg.commonlibrary.bean;

import java.io.Serializable;

public class ParamsBean implements Serializable {
    public String brand;
    public String shop;
}
