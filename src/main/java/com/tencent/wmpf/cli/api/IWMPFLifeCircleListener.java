package com.tencent.wmpf.cli.api;

/**
 * The listener of {@link WMPFLifeCircleManager}, the older twin of {@link WMPFLifecycleManager}:
 * the same callbacks.
 */
public interface IWMPFLifeCircleListener extends WMPFLifecycleListener {
}
