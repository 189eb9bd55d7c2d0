@file:JvmName("VersionCheck")

package app.compat

import platform.PlatformThrowableHelper

/**
 * The default [ThrowableHelper] instance.
 */
@JvmField
val defaultChecker: ThrowableHelper = PlatformThrowableHelper()

/**
 * Checks whether the current version is at least the given
 * {major.minor.patch} version.
 *
 * @param major The major version component.
 * @param minor The minor version component.
 * @param patch The patch version component.
 * @return `true` if the current version is greater than or equal
 *         to the {major.minor.patch} version, otherwise `false`.
 */
fun isVersionAtLeast(major: Int, minor: Int, patch: Int): Boolean {
    return KotlinVersion.CURRENT.isAtLeast(major, minor, patch)
}
