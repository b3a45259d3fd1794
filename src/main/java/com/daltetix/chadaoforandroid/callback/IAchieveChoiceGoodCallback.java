/*
 * Declares no members of its own; it only inherits IGoodManCallback's methods.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IAchieveChoiceGoodCallback extends IGoodManCallback {
}
