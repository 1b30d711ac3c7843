/*
 * Contract for receiving a list of T or any subtype.
 */
package com.example.administrator.dmtest.base;

import java.util.List;

public interface IDataConsumer<T> {
    void loadData(List<? extends T> data);
}
