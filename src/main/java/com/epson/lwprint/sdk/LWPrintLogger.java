/*
 * Static logging helpers that tag each message with the calling class name and prefix it with "at
 * (File.java:line)" for the call site, found by walking the current stack. Debug and verbose
 * output, including the native heap report, is gated by the ENABLE_LOGGING constant. Info, warning
 * and error messages always reach Android's Log. In the overloads that take a tag, the tag is
 * placed inside the message text before the message, separated by a space. It is not used as the
 * Log tag.
 */
package com.epson.lwprint.sdk;

import android.os.Debug;
import android.util.Log;

import java.util.Locale;

/**
 * A class that displays failure information.
 * Programmers can use this class when developing.
 */
public class LWPrintLogger {
	/**
	 * While this is false, d, v and heap return without building a stack trace or a message.
	 */
	private static final boolean ENABLE_LOGGING = false; // If true, can display output log. If false, do not display output log.
	
	public static void d(final String msg) {
		if (ENABLE_LOGGING) {
			// Depth 2 is the caller. Element 0 is getStackTrace and element 1 is this d method. So
			// each public method must call getStackTrace directly, because an extra helper in
			// between would shift the reported site by one frame.
			StackTraceElement stackTrace = getStackTrace(2);	
			Log.d(getTag(stackTrace), getHead(stackTrace) + msg);
		}
	}
	
	public static void d(final String tag, final String msg) {
		if (ENABLE_LOGGING) {
			StackTraceElement stackTrace = getStackTrace(2);
			Log.d(getTag(stackTrace), getHead(stackTrace) + tag + " " + msg);
		}
	}
	
	public static void d(final String msg, final Throwable tr) {
		if (ENABLE_LOGGING) {
			StackTraceElement stackTrace = getStackTrace(2);
			Log.d(getTag(stackTrace), getHead(stackTrace) + msg, tr);
		}
	}
	
	public static void d(final String tag, final String msg, final Throwable tr) {
		if (ENABLE_LOGGING) {
			StackTraceElement stackTrace = getStackTrace(2);
			Log.d(getTag(stackTrace), getHead(stackTrace) + tag + " " + msg, tr);
		}
	}
	
	public static void e(final String msg) {
		// The error, info and warning methods are not gated by ENABLE_LOGGING and always reach
		// Log.
		StackTraceElement stackTrace = getStackTrace(2);
		Log.e(getTag(stackTrace), getHead(stackTrace) + msg);
	}
	
	public static void e(final String tag, final String msg) {
		StackTraceElement stackTrace = getStackTrace(2);
		Log.e(getTag(stackTrace), getHead(stackTrace) + tag + " " + msg);
	}
	
	public static void e(final String msg, final Throwable tr) {
		StackTraceElement stackTrace = getStackTrace(2);
		Log.e(getTag(stackTrace), getHead(stackTrace) + msg, tr);
	}
	
	public static void e(final String tag, final String msg, final Throwable tr) {
		StackTraceElement stackTrace = getStackTrace(2);
		Log.e(getTag(stackTrace), getHead(stackTrace) + tag + " " + msg, tr);
	}
	
	public static void heap() {
		if (ENABLE_LOGGING) {
			// The native heap sizes are in bytes and are divided by 1024 with truncation, so
			// 5,242,880 bytes free shows as Free=5120kb.
			final long margin = 1024;
			String msg = "heap : Free="
					+ Long.toString(Debug.getNativeHeapFreeSize() / margin) + "kb"
					+ ", Allocated="
					+ Long.toString(Debug.getNativeHeapAllocatedSize() / margin) + "kb"
					+ ", Size="
					+ Long.toString(Debug.getNativeHeapSize() / margin) + "kb";
			// Because this goes through v, the reported call site is this line inside heap, with
			// LWPrintLogger as the tag.
			LWPrintLogger.v(msg);
		}
	}

	public static void i(final String msg) {
		StackTraceElement stackTrace = getStackTrace(2);	
		Log.i(getTag(stackTrace), getHead(stackTrace) + msg);
	}
	
	public static void i(final String tag, final String msg) {
		StackTraceElement stackTrace = getStackTrace(2);
		Log.i(getTag(stackTrace), getHead(stackTrace) + tag + " " + msg);
	}
	
	public static void i(final String msg, final Throwable tr) {
		StackTraceElement stackTrace = getStackTrace(2);
		Log.i(getTag(stackTrace), getHead(stackTrace) + msg, tr);
	}
	
	public static void i(final String tag, final String msg, final Throwable tr) {
		StackTraceElement stackTrace = getStackTrace(2);
		Log.i(getTag(stackTrace), getHead(stackTrace) + tag + " " + msg, tr);
	}
	
	public static void v(final String msg) {
		if (ENABLE_LOGGING) {
			StackTraceElement stackTrace = getStackTrace(2);
			Log.v(getTag(stackTrace), getHead(stackTrace) + msg);
		}
	}
	
	public static void v(final String tag, final String msg) {
		if (ENABLE_LOGGING) {
			StackTraceElement stackTrace = getStackTrace(2);
			Log.v(getTag(stackTrace), getHead(stackTrace) + tag + " " + msg);
		}
	}
	
	public static void v(final String msg, final Throwable tr) {
		if (ENABLE_LOGGING) {
			StackTraceElement stackTrace = getStackTrace(2);
			Log.v(getTag(stackTrace), getHead(stackTrace) + msg, tr);
		}
	}
	
	public static void v(final String tag, final String msg, final Throwable tr) {
		if (ENABLE_LOGGING) {
			StackTraceElement stackTrace = getStackTrace(2);
			Log.v(getTag(stackTrace), getHead(stackTrace) + tag + " " + msg, tr);
		}
	}
	
	public static void w(final String msg) {
		StackTraceElement stackTrace = getStackTrace(2);	
		Log.w(getTag(stackTrace), getHead(stackTrace) + msg);
	}
	
	public static void w(final String tag, final String msg) {
		StackTraceElement stackTrace = getStackTrace(2);
		Log.w(getTag(stackTrace), getHead(stackTrace) + tag + " " + msg);
	}
	
	public static void w(final String msg, final Throwable tr) {
		StackTraceElement stackTrace = getStackTrace(2);
		Log.w(getTag(stackTrace), getHead(stackTrace) + msg, tr);
	}
	
	public static void w(final String tag, final String msg, final Throwable tr) {
		StackTraceElement stackTrace = getStackTrace(2);
		Log.w(getTag(stackTrace), getHead(stackTrace) + tag + " " + msg, tr);
	}
	
	private static StackTraceElement getStackTrace(final int depth) {
		// A new Throwable captures the current stack. A depth at or past the stack height would
		// throw ArrayIndexOutOfBoundsException.
		Throwable th = new Throwable();
		return th.getStackTrace()[depth];
	}
	
	private static String getTag(final StackTraceElement stackTrace) {
		// The tag is the fully qualified class name of the call site, not the short file name.
		return stackTrace.getClassName();
	}
	
	/**
	 * StackTraceElement gives a null file name and a negative line number when these are
	 * unavailable. These then print as "null" and the negative value. The fixed locale keeps the
	 * number format the same whatever the device locale is.
	 */
	private static String getHead(final StackTraceElement stackTrace) {
		// 例: at (SampleDraw.java:16)
		return String.format(Locale.JAPANESE, "at (%s:%d)",
							 stackTrace.getFileName(),
							 stackTrace.getLineNumber());
	}
}
