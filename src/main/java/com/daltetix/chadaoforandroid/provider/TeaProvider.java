/*
 * Subclasses FileProvider with no changes, giving the app its own provider class.
 */
package com.daltetix.chadaoforandroid.provider;

import androidx.core.content.FileProvider;

public class TeaProvider extends FileProvider {
}
