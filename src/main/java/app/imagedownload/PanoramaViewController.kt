/*
 * Shows a 360-degree panorama through MDVRLibrary with clickable hotspot markers, loading the
 * panorama bitmap with Glide. initLibraryBuilder creates the builder, loadPanorama and
 * setBaseRotation add the bitmap source and the yaw and pitch filter to it, and setSurfaceView
 * builds library360 from it. Calling any of these before initLibraryBuilder, or showMarkers before
 * setSurfaceView, fails on an uninitialized lateinit property. Marker positions come from each
 * reference's yaw and pitch through the PanoramaMath companion, and a click hands that reference
 * back to the caller's callback.
 */
package app.imagedownload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.opengl.GLSurfaceView
import android.view.View
import app.res3.DrawableIds
import com.asha.vrlib.MDVRLibrary
import com.asha.vrlib.model.MDHotspotBuilder
import com.asha.vrlib.model.MDPosition
import com.asha.vrlib.model.MDRay
import com.asha.vrlib.plugins.hotspot.IMDHotspot
import com.asha.vrlib.plugins.hotspot.MDSimpleHotspot
import com.asha.vrlib.texture.MD360BitmapTexture
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import photo360.Photo360Refs
import java.io.FileNotFoundException

class PanoramaViewController(private val context: Context) {

    /**
     * Built by setSurfaceView; showMarkers and the Glide ready callback read it, so both depend on
     * setSurfaceView having run.
     */
    private lateinit var library360: MDVRLibrary
    /**
     * Created by initLibraryBuilder and then extended by loadPanorama and setBaseRotation.
     */
    private lateinit var libBuilder: MDVRLibrary.Builder

    fun setSurfaceView(surfaceView: GLSurfaceView) {
        library360 = libBuilder.build(surfaceView)
    }

    fun showMarkers(markerHotSpotList: List<Photo360Refs>?, onMarkerClick: (navData: Photo360Refs) -> Unit) {
        // A null list leaves the current markers as they are; any other list, even an empty one,
        // first removes the library's plugins, so repeated calls replace markers rather than add
        // to them.
        markerHotSpotList?.let {
            library360.removePlugins()
            for(markerHotSpot in it) {
                val yaw = markerHotSpot.refCoordinate.yaw
                val pitch = markerHotSpot.refCoordinate.pitch
                markerHotSpot.refCoordinate.hFov

                // Yaw 0 and pitch 0 give (-300, 0, -0); the spherical round trip then yields yaw
                // 90. In general the result is 90 minus the input yaw, wrapped into -180..180, and
                // only that yaw is used for the marker.
                val cartesianCoordinate =
                    PanoramaMath.toCartesian(yaw, pitch)

                val sphericalCoordinate =
                    PanoramaMath.toSpherical(cartesianCoordinate)

                val markerStyle =
                    MDPosition.newInstance()
                        .setYaw(sphericalCoordinate[0])
                        .setX(cartesianCoordinate[0].toFloat())
                        .setY(cartesianCoordinate[1].toFloat())
                        .setZ(cartesianCoordinate[2].toFloat())

                // The icon is fetched through loadMarkerIcon from the drawable chosen by the
                // reference's type code.
                val markerOptions =
                    MDHotspotBuilder.create(this::loadMarkerIcon)
                        .provider(0, context, iconForTypeCode(markerHotSpot.refTypeCode))
                        .size(20f, 20f)
                        .title(markerHotSpot.refTypeName)
                        .position(markerStyle)
                        .status(0)
                        .listenClick { event, marker -> handleMarkerClick(onMarkerClick, markerHotSpot, event, marker) }

                val marker = MDSimpleHotspot(markerOptions)

                library360.addPlugin(marker)
                library360.resetTouch()
            }
        }
    }

    /**
     * Texture provider for markers: a null uri or a missing file leaves the callback uncalled, and
     * the missing-file case only prints its stack trace. use closes the stream after decoding.
     */
    private fun loadMarkerIcon(uri: Uri?, callback: MD360BitmapTexture.Callback?) {
        uri?.also {
            try {
                val bitmap = context.contentResolver.openInputStream(uri).use { inputStream ->
                    BitmapFactory.decodeStream(inputStream)
                }
                callback?.texture(bitmap)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the clicked reference is passed on; the hotspot and ray arguments are ignored.
     */
    private fun handleMarkerClick(onMarkerClick: (navData: Photo360Refs) -> Unit, markerHotSpot: Photo360Refs, event: IMDHotspot?, marker: MDRay?) {
        onMarkerClick(markerHotSpot)
    }

    /**
     * SCENE-DOOR, any unlisted code and null all map to the door icon.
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
        libBuilder = MDVRLibrary.with(context)
            .displayMode(101)
            .projectionMode(214)
            .interactiveMode(2)
    }

    /**
     * Only registers a bitmap source on the builder; the load itself runs in loadMarkerImage when
     * the library invokes the lambda with its texture callback.
     */
    fun loadPanorama(loadingView: View, surfaceView: GLSurfaceView, uri: Uri) {
        libBuilder
            .asBitmap { callback -> loadMarkerImage(uri, surfaceView, loadingView, callback) }
            .pinchEnabled(true)
    }

    private fun loadMarkerImage(uri: Uri, surfaceView: GLSurfaceView, loadingView: View, callback: MD360BitmapTexture.Callback) {
        // Scales to the callback's maximum texture size so the bitmap fits one GL texture, and
        // skips both memory and disk caches, so each request fetches the uri again.
        Glide.with(context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .clone()
                    .override(callback.getMaxTextureSize())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            )
            .asBitmap()
            .sizeMultiplier(1f)
            .load(uri)
            .placeholder(DrawableIds.flowui_ic_illustration_failed)
            .into(object : CustomViewTarget<GLSurfaceView, Bitmap>(surfaceView) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The texture is resized to the bitmap's dimensions before the bitmap is
                    // handed over, then the loading view is swapped for the surface.
                    library360.onTextureResize(resource.width.toFloat(), resource.height.toFloat())
                    callback.texture(resource)
                    loadingView.visibility = View.GONE
                    surfaceView.visibility = View.VISIBLE
                }
                override fun onResourceCleared(placeholder: Drawable?) {}
                override fun onLoadFailed(errorDrawable: Drawable?) {}
                // While loading, the surface is hidden and the loading view is shown;
                // onResourceReady reverses this.
                override fun onResourceLoading(placeholder: Drawable?) {
                    super.onResourceLoading(placeholder)
                    surfaceView.visibility = View.GONE
                    loadingView.visibility = View.VISIBLE
                }
            })
    }

    fun setBaseRotation(
        baseYaw: Float,
        basePitch: Float) {
        libBuilder
            .directorFilter(
                object : MDVRLibrary.DirectorFilterAdatper() {

                    // Shifts the touch yaw by 90 minus baseYaw; for example, baseYaw 30 and input
                    // 10 give 70.
                    override fun onFilterYaw(input: Float): Float {
                        val base = 90
                        return (-1) * baseYaw + base + input
                    }

                    // Pitch is capped at 180 degrees
                    override fun onFilterPitch(input: Float): Float {
                        // For example, basePitch 100 and input 90 sum to 190 and return 180; sums
                        // at or below 180 pass through unchanged.
                        return if (basePitch + input > 180f) 180f else basePitch + input
                    }
                }
            )
    }

    /**
     * Converts between a yaw and pitch in degrees and a point on a sphere of radius 300, with x
     * and z negated in the cartesian form.
     */
    companion object PanoramaMath {
        private fun toCartesian(yaw: Float, pitch: Float): ArrayList<Double> {
            val halfCircle = 180
            val pitchRadians = pitch * Math.PI / halfCircle
            val yawRadians = yaw * Math.PI / halfCircle
            val radius = 300
            val x = Math.cos(yawRadians) * radius * Math.cos(pitchRadians)
            val y = Math.sin(pitchRadians) * radius
            val z = radius * Math.sin(yawRadians) * Math.cos(pitchRadians)
            return arrayListOf(-x, y, -z)
        }

        /**
         * Undoes the negation of x and z, then measures yaw from the z axis with atan2(x, z) and
         * pitch as the elevation above the xz plane, both in degrees.
         */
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
