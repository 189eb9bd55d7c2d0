package math.matrix

import math.checks.MatrixChecks

/**
 * Throws unless the array holds the 16 values of a 4x4 matrix.
 */
private fun FloatArray.checkMatrixSize() {
    if (size != 16) throw RuntimeException("Need a 16 values matrix.")
}

/**
 * Checks the size before MatrixChecks.validate and returns the same array, so calls can be
 * chained.
 */
fun FloatArray.requireValidMatrix(): FloatArray {
    checkMatrixSize()
    return this.also {
        MatrixChecks.validate(this)
    }
}
