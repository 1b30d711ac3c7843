/*
 * Serializable holder for a single name string, nothing else.
 */
package com.zgg.commonlibrary.bean;

import java.io.Serializable;

public class ProjectTypeBean implements Serializable {
    public String name;
}
