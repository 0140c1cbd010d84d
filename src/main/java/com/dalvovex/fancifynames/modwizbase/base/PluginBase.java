/*
 * Marker type that bounds the plugin generics; it declares no methods.
 */
package com.dalvovex.fancifynames.modwizbase.base;

public interface PluginBase {
}
