/*
 * Lifecycle hooks a screen calls on its presenter: create, start and destroy.
 */
package com.altavan.base;

public interface IBasePresenter {
    void create();

    void destroy();

    void start();
}
