/*
 * Draws a stream of JPEG frames onto a SurfaceView from a background thread. setSource stops any
 * running thread, swaps the source and starts a new RenderThread. That thread loops: it decodes a
 * bitmap, scales it to the view width and centres it vertically, until it is stopped or a read
 * fails. Surface callbacks toggle surfaceReady, which gates drawing, and update the view size that
 * the thread reads under the holder lock; when the thread ends it blanks the surface and closes
 * the source.
 */
package id.mit.android.camera360.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.camera.EmbeddedJpegStream;

import java.io.IOException;

public class MJpegView extends SurfaceView implements SurfaceHolder.Callback
{
	private int viewWidth;
	private int viewHeight;
	private RenderThread renderThread = null;
	private EmbeddedJpegStream source = null;
	private boolean surfaceReady = false;
	
	public MJpegView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}
	
	private void init()
	{
		getHolder().addCallback(this);
		setFocusable(true);
		// These read zero before layout; surfaceChanged supplies the real size later.
		viewWidth = getWidth();
		viewHeight = getHeight();
	}
	
	public void startPlayback()
	{
		if (renderThread != null)
		{
			// A finished thread cannot be started again, so stopPlayback discards it and a new
			// RenderThread is created below.
			stopPlayback();
		}
		if (source != null)
		{
			if (renderThread != null)
			{
				if (renderThread.getState() == Thread.State.NEW)
				{
					renderThread.start();
				}
			}
			else
			{
				renderThread = new RenderThread(getHolder());
				renderThread.start();
			}
		}
	}
	
	public void stopPlayback()
	{
		boolean retry;
		if (renderThread != null)
		{
			renderThread.stopRendering();
			retry = true;
			while (retry)
			{
				try
				{
					// Blocks until run() has blanked the surface and closed the source; on
					// interruption the join is tried again.
					renderThread.join();
					renderThread = null;
					retry = false;
				}
				catch (InterruptedException e)
				{
					e.getStackTrace();
				}
			}
		}
	}
	
	public void setSource(EmbeddedJpegStream source)
	{
		stopPlayback();
		this.source = source;
		startPlayback();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		// Same lock the render thread holds while it computes and draws a frame, so the size never
		// changes mid-frame.
		synchronized (holder)
		{
			viewWidth = width;
			viewHeight = height;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		surfaceReady = true;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		surfaceReady = false;
		stopPlayback();
	}
	
	private class RenderThread extends Thread
	{
		private final SurfaceHolder holder;
		private volatile boolean running = true;
		
		public RenderThread(SurfaceHolder holder)
		{
			this.holder = holder;
		}
		
		public void stopRendering()
		{
			running = false;
		}
		
		@Override
		public void run()
		{
			Canvas canvas = null;
			Bitmap bitmap = null;
			Rect drawArea = null;
			while (running)
			{
				if (surfaceReady)
				{
					try
					{
						canvas = holder.lockCanvas();
						synchronized (holder)
						{
							try
							{
								if (source != null && canvas != null)
								{
									bitmap = source.decodeEmbeddedBitmap();
									drawArea = computeDestRect(bitmap.getWidth(), bitmap.getHeight());
									canvas.drawColor(Color.BLACK);
									canvas.drawBitmap(bitmap, null, drawArea, new Paint());
									// Frees each frame's pixels right after drawing, since a new
									// bitmap is decoded on every pass.
									bitmap.recycle();
								}
							}
							catch (IOException e)
							{
								e.getStackTrace();
								// A failed read ends the loop, which then blanks the surface and
								// closes the source.
								running = false;
							}
						}
					}
					finally
					{
						if (canvas != null)
						{
							holder.unlockCanvasAndPost(canvas);
						}
					}
				}
			}
			// clear the surface view
			canvas = holder.lockCanvas();
			synchronized (holder)
			{
				if (canvas != null)
				{
					canvas.drawColor(Color.BLACK);
				}
			}
			if (canvas != null)
			{
				holder.unlockCanvasAndPost(canvas);
			}
			// Close resources
			if (source != null)
			{
				try
				{
					source.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		
		/**
		 * Fits the frame to the full view width and centres it vertically. Example: view 1080x1920
		 * and frame 640x480 give ratio 1.33, height 810, top 960 - 405 = 555, rect (0, 555, 1080,
		 * 1365). If the height exceeds the view, e.g. view 1080x600, it becomes 600 and the rect
		 * is the whole view (0, 0, 1080, 600).
		 */
		private Rect computeDestRect(int bitmapWidth, int bitmapHeight)
		{
			int destWidth, destHeight;
			float aspectRatio;
			destWidth = viewWidth;
			aspectRatio = (float) bitmapWidth / bitmapHeight;
			destHeight = (int) (destWidth / aspectRatio);
			if (destHeight > viewHeight)
			{
				// clamp the destination height to the view height
				destHeight = viewHeight;
			}
			return new Rect(0, (viewHeight / 2) - (destHeight / 2), destWidth, (viewHeight / 2) - (destHeight / 2) + destHeight);
		}
	}
}
