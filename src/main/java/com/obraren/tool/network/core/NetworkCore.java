/*
 * Holder class that cannot be instantiated, used only for its nested network types.
 */
package com.obraren.tool.network.core;

/**
 * Network core types.
 */
public final class NetworkCore {

    private NetworkCore() {
    }

    /**
     * The handle that NetworkClient.initialize returns.
     */
    public static class CoreHandle {
    }
}
