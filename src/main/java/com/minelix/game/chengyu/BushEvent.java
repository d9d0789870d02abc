/*
 * Event sink base; notify does nothing until a subclass overrides it.
 */
package com.minelix.game.chengyu;

import com.minelix.game.chengyu.model.EventListener;

/**
 * 发布订阅模式
 */
public abstract class BushEvent {

  public void notify(Object source, EventListener e) {}
}
