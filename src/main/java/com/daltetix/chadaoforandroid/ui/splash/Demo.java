/*
 * Declares an empty public class with no fields or methods.
 */
package com.daltetix.chadaoforandroid.ui.splash;

public class Demo {}
