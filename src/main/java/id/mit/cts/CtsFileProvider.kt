/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package id.mit.cts

import androidx.core.content.FileProvider

class CtsFileProvider : FileProvider()
