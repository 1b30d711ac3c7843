/*
 * Empty IModel implementation that the concrete models extend.
 */
package com.example.administrator.dmtest.base;

public class BaseModel implements IModel {
}
