package com.example.administrator.dmtest.base;

/**
 * Request wrapper: an interface code naming the server query plus its payload.
 */
public class BaseInputBean<T> {
    private String interfaceCode;
    private T data;

    public BaseInputBean(T data) {
        this.data = data;
    }

    public void setInterfaceCode(String interfaceCode) {
        this.interfaceCode = interfaceCode;
    }
}
