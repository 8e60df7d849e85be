package com.elladex.base.eventbus.conster;

/**
 * 网络事件码的标记接口 (the codes are written as numbers where they are used)
 */
public interface APIEventConster {
}
