/*
 * Declares callbacks for mini program visibility, destruction and multi-window changes, each given
 * the affected mini program's appId, plus WMPF login, logout, exit and restart. Implementers
 * override only the callbacks they need.
 */
package com.tencent.wmpf.cli.api;

/**
 * Mini program and WMPF process events, passed on by {@link WMPFLifecycleManager}. Every callback
 * does nothing unless overridden.
 */
public interface WMPFLifecycleListener {

    default void onMiniProgramForeground(String appId) {
    }

    default void onMiniProgramBackground(String appId) {
    }

    default void onMiniProgramDestroy(String appId) {
    }

    /**
     * Entering and leaving multi-window mode arrive as separate calls, so a listener that tracks
     * the mode must handle both.
     */
    default void onMiniProgramEnterMultiWindowMode(String appId) {
    }

    default void onMiniProgramExitMultiWindowMode(String appId) {
    }

    default void onWMPFLogout() {
    }

    default void onWMPFLogin() {
    }

    /**
     * The WMPF process died.
     */
    default void onWMPFFinish() {
    }

    /**
     * The WMPF process was reached again after it died.
     */
    default void onWMPFRestart() {
    }
}
