/*
 * Single-method callback that accepts a value of type T and returns nothing.
 */
package cn.dortatix.android.promise.core;

public interface PromiseVoidCallback<T> { void call (T value); }
