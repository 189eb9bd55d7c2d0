package id.mit.mkamera.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class BorderScannerView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    // Paint for the filling
    private var fillPaint = Paint()

    // Paint for the stroke
    private var strokePaint = Paint()

    // The rectangular path that represents the focus window
    private val maskPath = Path()

    /**
     *
     * The init block is used to initialize the paints
     *
     */
    init {
        initPaints()
    }

    private fun initPaints() {
        // Paint for filling
        fillPaint = Paint().apply {
            color = Color.TRANSPARENT
            strokeWidth = 10f
        }
        // Paint for stroking
        strokePaint = Paint().apply {
            color = Color.TRANSPARENT
            strokeWidth = 10f
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without the reset, each frame would add another rectangle to the same path.
        maskPath.reset()

        // Focus Window得位置中点
        val windowX = width / 2f
        val windowY = height / 2f
        // The window is 70% of each side, centred. For example, a 1000x2000 view gets a window
        // from (150,300) to (850,1700).
        val windowWidth = 0.7f * width
        val windowHeight = 0.7f * height

        // Add the focus rectangle to the path
        maskPath.addRect(
            windowX - windowWidth / 2,
            windowY - windowHeight / 2,
            windowX + windowWidth / 2,
            windowY + windowHeight / 2,
            Path.Direction.CW
        )
        // Fill the entire screen except the focus rectangle
        maskPath.fillType = Path.FillType.INVERSE_EVEN_ODD
        // Both paints are transparent, so this rect and the path stroke draw nothing visible. Only
        // the dim colour below shows.
        canvas.drawRect(
            windowX - windowWidth / 2,
            windowY - windowHeight / 2,
            windowX + windowWidth / 2,
            windowY + windowHeight / 2,
            fillPaint
        )
        canvas.drawPath(maskPath, strokePaint)
        // Clipping comes after the other draws; if it came first, they would also be limited to
        // the area outside the window. The inverse fill type makes the clip cover everything
        // except the window.
        canvas.clipPath(maskPath)
        // Black at alpha 0xA6 (about 65%) dims the area around the window.
        canvas.drawColor(Color.parseColor("#A6000000"))
    }

}
