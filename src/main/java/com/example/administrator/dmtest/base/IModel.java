package com.example.administrator.dmtest.base;

/**
 * 文件描述：model接口
 */
public interface IModel {
}
