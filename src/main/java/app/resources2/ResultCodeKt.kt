/*
 * True only for SUCCESS; every other code, including DEFAULT, is false.
 */
package app.resources2

val ResultCode.isSuccess get() = this == ResultCode.SUCCESS
