package app.imagedownload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.opengl.GLSurfaceView
import android.view.View
import app.res3.DrawableIds
import com.bumptech.glide.Glide
import photo360.Photo360Refs
import java.io.FileNotFoundException

class PanoramaViewController(private val context: Context) {

    private lateinit var library360: h4.k_2
    private lateinit var libBuilder: h4.k_2.c_2

    fun setSurfaceView(surfaceView: GLSurfaceView) {
        // libBuilder is lateinit, so initLibraryBuilder must run first or this throws
        // UninitializedPropertyAccessException.
        library360 = libBuilder.y(surfaceView)
    }

    /**
     * A null list does nothing. A non-null list needs setSurfaceView to have run first, because
     * library360 is lateinit.
     */
    fun showMarkers(markerHotSpotList: List<Photo360Refs>?, onMarkerClick: (navData: Photo360Refs) -> Unit) {
        markerHotSpotList?.let {
            library360.o()
            for(markerHotSpot in it) {
                val yaw = markerHotSpot.refCoordinate.yaw
                val pitch = markerHotSpot.refCoordinate.pitch
                markerHotSpot.refCoordinate.roll

                // Example: yaw 0 and pitch 0 give (-300, 0, -0), which toSpherical turns into yaw
                // 90 and pitch 0.
                val cartesianCoordinate =
                    PanoramaMath.toCartesian(yaw, pitch)

                val sphericalCoordinate =
                    PanoramaMath.toSpherical(cartesianCoordinate)

                // Only the spherical yaw, at index 0, is used; the spherical pitch is not.
                val markerStyle =
                    j4.k_2.c()
                        .o(sphericalCoordinate[0])
                        .q(cartesianCoordinate[0].toFloat())
                        .r(cartesianCoordinate[1].toFloat())
                        .t(cartesianCoordinate[2].toFloat())

                val markerOptions =
                    j4.g_2.a(this::loadMarkerIcon)
                        .d(0, context, iconForTypeCode(markerHotSpot.refTypeCode))
                        .f(20f, 20f)
                        .j(markerHotSpot.refTypeName)
                        .c(markerStyle)
                        .g(0)
                        .b { event, marker -> handleMarkerClick(onMarkerClick, markerHotSpot, event, marker) }

                val marker = m4.j_2(markerOptions)

                library360.e(marker)
                library360.q()
            }
        }
    }

    /**
     * A null uri or a missing file never invokes the callback; the missing file is only logged.
     */
    private fun loadMarkerIcon(uri: Uri?, callback: s4.a_2.c_2?) {
        uri?.also {
            try {
                val inputStream = context.contentResolver.openInputStream(uri)
                val bitmap = BitmapFactory.decodeStream(inputStream)
                callback?.b(bitmap)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private fun handleMarkerClick(onMarkerClick: (navData: Photo360Refs) -> Unit, markerHotSpot: Photo360Refs, event: n4.a_2?, marker: j4.m_2?) {
        onMarkerClick(markerHotSpot)
    }

    /**
     * Null and unknown type codes fall back to the door icon.
     */
    private fun iconForTypeCode(typeCode: String?): Int {
        return when(typeCode) {
            "SCENE-FLOOR" -> DrawableIds.ic_navigation_floor
            "INFO-ASSET" -> DrawableIds.ic_navigation_info
            "SCENE-DOOR" -> DrawableIds.ic_navigation_door
            else -> DrawableIds.ic_navigation_door
        }
    }

    fun initLibraryBuilder() {
        libBuilder = h4.k_2.r(context)
            .B(101)
            .E(214)
            .C(2)
    }

    /**
     * This only configures libBuilder; the uri is captured and loaded later through
     * loadMarkerImage.
     */
    fun loadPanorama(loadingView: View, surfaceView: GLSurfaceView, uri: Uri) {
        libBuilder
            .x { callback -> loadMarkerImage(uri, surfaceView, loadingView, callback) }
            .D(true)
    }

    private fun loadMarkerImage(uri: Uri, surfaceView: GLSurfaceView, loadingView: View, callback: s4.a_2.c_2) {
        Glide.with(context)
            .a(
                a6.i_2()
                    .g()
                    .k0(callback.a())
                    .x0(true)
                    .j(l5.j_2.b)
            )
            .j()
            .w0(1f)
            .load(uri)
            .m0(DrawableIds.flowui_ic_illustration_failed)
            .into(object : b6.d_2<GLSurfaceView, Bitmap>(surfaceView) {
                override fun n(resource: Bitmap, transition: c6.d_2<in Bitmap>?) {
                    library360.n(resource.width, resource.height)
                    callback.b(resource)
                    loadingView.visibility = View.GONE
                    surfaceView.visibility = View.VISIBLE
                }
                override fun l(placeholder: Drawable?) {}
                override fun k(errorDrawable: Drawable?) {}
                // This hides the surface and shows the loading view; the override above reverses
                // that once the bitmap arrives.
                override fun o(placeholder: Drawable?) {
                    super.o(placeholder)
                    surfaceView.visibility = View.GONE
                    loadingView.visibility = View.VISIBLE
                }
            })
    }

    fun setBaseRotation(
        baseYaw: Float,
        basePitch: Float) {
        libBuilder
            .A(
                object : h4.k_2.d_2() {

                    // Example: baseYaw 30 and input 10 give -30 + 90 + 10 = 70.
                    override fun a(input: Float): Float {
                        val base = 90
                        return (-1) * baseYaw + base + input
                    }

                    // Pitch is capped at 180 degrees
                    override fun b(input: Float): Float {
                        // Example: basePitch 170 and input 20 give 180. There is no lower bound.
                        return if (basePitch + input > 180f) 180f else basePitch + input
                    }
                }
            )
    }

    companion object PanoramaMath {
        private fun toCartesian(yaw: Float, pitch: Float): ArrayList<Double> {
            val halfCircle = 180
            // Degrees are converted to radians, and every point sits on a fixed radius of 300.
            val pitchRadians = pitch * Math.PI / halfCircle
            val yawRadians = yaw * Math.PI / halfCircle
            val radius = 300
            val x = Math.cos(yawRadians) * radius * Math.cos(pitchRadians)
            val y = Math.sin(pitchRadians) * radius
            val z = radius * Math.sin(yawRadians) * Math.cos(pitchRadians)
            // x and z are negated here, and toSpherical negates them back before using atan2.
            return arrayListOf(-x, y, -z)
        }

        private fun toSpherical(cartesianCoordinate: List<Double>): List<Float> {
            val invert = -1
            val x = cartesianCoordinate[0] * invert
            val y = cartesianCoordinate[1]
            val z = cartesianCoordinate[2] * invert
            Math.atan2(z, x)
            val halfCircle = 180
            val yaw = Math.atan2(x, z) * halfCircle / Math.PI
            val pitch = Math.atan2(y, Math.sqrt(Math.pow(x, 2.0) + Math.pow(z, 2.0))) * halfCircle / Math.PI
            return listOf(yaw.toFloat(), pitch.toFloat())
        }
    }
}
