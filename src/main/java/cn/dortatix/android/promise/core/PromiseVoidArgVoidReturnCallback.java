/*
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
package cn.dortatix.android.promise.core;

/**
 * 无参数无返回值的函数处理器
 */
public interface PromiseVoidArgVoidReturnCallback {
    void call();
}
