package com.elladex.base.mvp.presenter;

/**
 * Presenter 基类
 */
public abstract class BasePresenter {
}
