// Stand-in for the AndPermission library, written from the app's calls.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
