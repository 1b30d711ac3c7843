/*
 * Empty class with no fields or methods.
 */
package com.example.administrator.dmtest.base;

public class BaseViewModel {
}
