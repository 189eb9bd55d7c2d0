/*
 * Reads one image frame per call from a stream in which each frame is a text header block followed
 * by image bytes. decodeEmbeddedBitmap marks the buffered stream and scans to the start marker to
 * measure the headers. It then rewinds and reads Content-Length from the headers, or scans to the
 * end marker if that fails. A second rewind and a skip past the headers let readBytes take the
 * frame for BitmapFactory, which leaves the stream positioned at the next frame.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class EmbeddedJpegStream extends DataInputStream {
	private final byte[] endMarker = new byte[] {(byte)0xff, (byte)0xd9};
	private final byte[] startMarker = new byte[] {(byte)0xff, (byte)0xd8};

	public EmbeddedJpegStream(InputStream stream) {
		// The buffer size matches the 40100 mark limit and scan cap used below, so a rewind inside
		// one frame can be served from the buffer.
		super(new BufferedInputStream(stream, 40100));
	}

	// Returns the number of bytes read up to and including the marker, or -1 if not found
	private int findMarker(DataInputStream stream, byte[] seek) throws IOException {
        // For example, if the marker's two bytes are the 25th and 26th read, this returns 26. It
        // gives up with -1 after 40100 bytes, and end of stream throws EOFException instead.
        int matchedBytes = 0, totalMatches = 0;
        byte val;
        while (totalMatches < 40100) {
            val = (byte)stream.readUnsignedByte();
            if (val == seek[matchedBytes]) {
                matchedBytes++;
                if (matchedBytes == seek.length) {
                    totalMatches++;
                    return totalMatches;
                }
            } else {
                matchedBytes = 0;
            }
            totalMatches++;
        }
        return -1;
    }

	private int findMarkerOffset(DataInputStream stream, byte[] seek) throws IOException {
		int total = findMarker(stream, seek);
		if (total < 0)
			return -1;
		return total - seek.length;
	}

	/**
	 * Properties accepts "Content-Length: 5000" as a key and value; a missing header makes
	 * parseInt receive null and throw NumberFormatException, which the caller catches.
	 */
	private int parseContentLength(byte[] headers) throws IOException {
		InputStream headerStream = new ByteArrayInputStream(headers);
		Properties headerProps = new Properties();
		headerProps.load(headerStream);
		return Integer.parseInt(headerProps.getProperty("Content-Length"));
	}

	private byte[] readBytes(int length) throws IOException {
		// The capacity cap stops a large declared length from being allocated up front, a zero
		// length yields an empty array, and an early end of stream throws EOFException.
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 40100));
		byte[] chunk = new byte[8192];
		int remaining = length;
		while (remaining > 0) {
			int n = read(chunk, 0, Math.min(chunk.length, remaining));
			if (n < 0)
				throw new EOFException();
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	// Read a single frame
	public Bitmap decodeEmbeddedBitmap() throws IOException {
		// Every byte read between here and each reset must stay within the 40100 mark limit, or
		// BufferedInputStream may drop the mark and reset throws.
		mark(40100);
		int curOffset = findMarkerOffset(this, startMarker);
		reset();
		if (curOffset < 0)
			throw new IOException("Frame start marker not found");
		byte[] headers = new byte[curOffset];
		readFully(headers);
		int frameSize;
		try {
			frameSize = parseContentLength(headers);
		} catch(NumberFormatException nfe) {
			nfe.getStackTrace();
			// Scanning starts just past the headers, at the start marker, so the count covers the
			// start marker through the end marker, and that span is read below.
			frameSize = findMarker(this, endMarker);
		}

		if (frameSize < 0)
			throw new IOException("Invalid frame size: " + frameSize);

		reset();
		skipBytes(curOffset);
		byte[] frameHeadersAndImage = readBytes(frameSize);
		InputStream imageStream = new ByteArrayInputStream(frameHeadersAndImage);
		return BitmapFactory.decodeStream(imageStream);
	}
}
