/*
 * Builds a QR code bitmap from raw bytes through a native library. The native side encodes the
 * data and exposes a square grid of modules as packed bits. makeCodePrivate paints one pixel per
 * dark module onto a bitmap and then scales it to the requested size. Generating and reading back
 * are separate native calls, and every public entry point is static synchronized on this class, so
 * a generate-then-read sequence from one thread cannot interleave with another's.
 */
package com.epson.lwprint.sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import java.util.Arrays;

public class LWPrintQRCode {
	/**
	 * The position of the chosen value is passed to the native encoder, so this declaration order
	 * fixes Low, Middle, Quality and High as levels 0 to 3.
	 */
	public enum DataCorrectQuality {
		Low,
		Middle,
		Quality,
		High,
	}

	private static native boolean nativeGenerateQRCode(byte[] data, int level, boolean isKanji);
	private static native byte[]  nativeGetCellData();
	private static native int     nativeGetCellSize();

	static {
		// Runs once at class initialisation. If the library cannot be loaded, this throws
		// UnsatisfiedLinkError and the class cannot be used.
		System.loadLibrary("LWPrint");
	}

	public synchronized static Bitmap makeCode(byte[] text, int size,
											   DataCorrectQuality level) {
		// Uses the default non-Kanji mode and adds a quiet zone.
		return makeCodePrivate(text, size, level, false, true);
	}

	public synchronized static Bitmap makeCode(byte[] text, int size,
									 		   DataCorrectQuality level,
									 		   boolean withQuietZone) {
		return makeCodePrivate(text, size, level, false, withQuietZone);
	}
	
	public synchronized static Bitmap makeCodePrivate(byte[] text, int size,
			DataCorrectQuality level,
			boolean isKanji) {
		return makeCodePrivate(text, size, level, isKanji, true);
	}	

	public synchronized static Bitmap makeCodePrivate(byte[] text, int size,
									 		   DataCorrectQuality level,
									 		   boolean isKanji,
									 		   boolean withQuietZone) {
		// When the encoder returns false, the method returns null and no bitmap is made, so
		// callers must check for null.
		if (!nativeGenerateQRCode(text,
					Arrays.asList(DataCorrectQuality.values()).indexOf(level),
					isKanji)) {
			return null;
		}

		// Cell data is one bit per module, rows padded to whole bytes
		byte[] cellData = nativeGetCellData();
		int cellSize = nativeGetCellSize();
		// Each row is padded to whole bytes. For example, a 21-module grid uses (21+7)/8 = 3 bytes
		// per row, with the last 3 bits unused.
		int bytesPerRow = (cellSize + 7) / 8;
		// The quiet zone is 4 modules on each side, so a 21-module code gives a 29-pixel square
		// before scaling.
		final int quietZone = (withQuietZone ? 4 : 0);
		int qrImageSize = cellSize + 2 * quietZone;
		LWPrintLogger.d("LWPrintQRCode", "QRCode module size: " + (float)size / qrImageSize);
		// A zero or negative size is raised to 1, so createScaledBitmap always receives a positive
		// size.
		if (size <= 0) {
			size = 1;
		}

		// A new ARGB_8888 bitmap starts fully transparent. Only dark modules are painted black, so
		// light modules and the quiet zone stay transparent.
		Bitmap bmp = Bitmap.createBitmap(qrImageSize, qrImageSize, Bitmap.Config.ARGB_8888);
		LWPrintLogger.d("LWPrintQRCode", "QRCode image size: " + qrImageSize);
		Canvas canvas = new Canvas(bmp);
		float xOffset = quietZone * 1.0f;
		float yOffset = quietZone * 1.0f;
		Paint myPaint = new Paint();
		myPaint.setColor(Color.BLACK);
		myPaint.setDither(true);
		myPaint.setStyle(Style.FILL);
		for (int y = 0; y < cellSize; y++) {
			for (int x = 0; x < cellSize; x++) {
				// Bits are read most significant first. Module x lies in byte x/8 of its row under
				// the mask 0x80 >> (x % 8), so x=10 is in byte 1 with mask 0x20.
				int idx = y * bytesPerRow + x / 8;
				int bit = x % 8;
				if ((cellData[idx] & (0x80 >> bit)) != 0) {
					canvas.drawRect(xOffset + x * 1.0f, yOffset + y * 1.0f,
									xOffset + x * 1.0f + 1.0f,
									yOffset + y * 1.0f + 1.0f, 
							        myPaint);
				}
			}
		}
 
		LWPrintLogger.d("LWPrintQRCode", "QRCode image width: " + bmp.getWidth() + ", qrImageSize=" + size);
		if (bmp.getWidth() != size) {
			// Scaling is unfiltered, so edges stay hard. A size that is not a multiple of the
			// image size gives modules of uneven width; for example, 29 pixels scaled to 100 makes
			// some modules 3 pixels wide and some 4.
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, size, size, false);
			// createScaledBitmap can return the same bitmap, so the original is recycled only when
			// a new one was made.
			if (bmp != scaledBitmap) {
				bmp.recycle();
			}
			bmp = scaledBitmap;
		}

		return bmp;
	}
}
