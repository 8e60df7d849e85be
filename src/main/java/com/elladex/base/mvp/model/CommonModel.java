package com.elladex.base.mvp.model;

/**
 * HttpDataModel 和 LocalDataModel 的公共父类
 */
public abstract class CommonModel extends BaseModel {
}
