package cn.dortatix.android.promise.core;

/**
 * 带返回值无参数的函数处理器
 *
 * @param <R> 返回值类型
 */
public interface PromiseVoidArgCallback<R> {
    /**
     * As the only abstract method, call() lets a lambda or anonymous class supply the value.
     */
    R call();
}
