/*
 * Subclasses the AndroidX FileProvider with no added or overridden behavior.
 */
package com.calmeto.smartclient.ess.custom.component;

import androidx.core.content.FileProvider;

public class CustomFileProvider extends FileProvider {
}
