/*
 * Contract for inserting, removing and reading items of T in a positional collection, by index, by
 * item or at either end.
 */
package com.example.administrator.dmtest.base;

import java.util.List;

public interface IDataArranger<T> {
    void insertData(int position, T item);

    void insertLast(T item);

    void insertFirst(T item);

    void insertData(List<T> items);

    void removeData(T item);

    void removeFirst();

    void removeLast();

    void removeData(int[] positions);

    void removeData(int position);

    T getItem(int position);
}
