/*
 * Finds an image's orientation or image type by asking each ImageHeaderParser in a list in turn,
 * reading from a rewindable file descriptor, an InputStream or a ByteBuffer. Each public method
 * wraps its source in a small OrientationReader or TypeReader callback. That callback runs one
 * parser and then restores the source to its start. The callback goes to d or h, which walk the
 * list and stop at the first definite answer. Restoring after every parser is what lets the next
 * parser read the same header bytes from the beginning.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 {

     /**
      * Each parser gets a fresh buffered stream over the descriptor, rewound before use. release()
      * in the finally block returns the buffer to byteArrayPool. The second rewindAndGet leaves
      * the descriptor at its start for the next parser and for the caller, even when the parser
      * throws.
      */
     public static int a(final List<ImageHeaderParser> parsers,
                         final ParcelFileDescriptorRewinder byteBufferRewinder, final ArrayPool byteArrayPool)
             throws IOException {
        return d(parsers,
                new OrientationReader() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        RecyclableBufferedInputStream is = null;
                        try {
                            is = new RecyclableBufferedInputStream(
                                    new FileInputStream(
                                            byteBufferRewinder.rewindAndGet().getFileDescriptor()),
                                    byteArrayPool);
                            return parser.getOrientation(is, byteArrayPool);
                        } finally {
                            if (is != null) {
                                is.release();
                            }
                            byteBufferRewinder.rewindAndGet();
                        }
                    }
                });
    }

     public static int b(final List<ImageHeaderParser> parsers, final InputStream is,
     final ArrayPool byteArrayPool) throws IOException {

         // A null stream yields -1, the same value d uses when no parser found an orientation.
         if (is == null) {
             return -1;
         }

         final InputStream toRestore;
         // reset() needs mark support, so a stream without it is wrapped in a pooled
         // RecyclableBufferedInputStream, and the parsers then read through the wrapper rather
         // than the original stream.
         if (!is.markSupported()) {
             toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
         } else {
             toRestore = is;
         }

         // The mark limit lets a parser read up to 5 MB of header before reset() may stop
         // returning to the mark.
         toRestore.mark(5 * 1024 * 1024 /* 5mb */);

         return d(parsers, new OrientationReader() {
             @Override
             public int a(ImageHeaderParser parser) throws IOException {
                 try {
                     return parser.getOrientation(toRestore, byteArrayPool);
                 } finally {
                     // Resetting in finally returns the stream to the mark even when a parser
                     // throws, so the next parser in d starts at the same byte.
                     toRestore.reset();
                 }
             }
         });
     }

     public static int c(final List<ImageHeaderParser> parsers, final ByteBuffer buffer,
     final ArrayPool byteArrayPool) throws IOException {

         // A null buffer yields -1 without consulting any parser.
         if (buffer == null) {
             return -1;
         }

         return d(parsers, new OrientationReader() {
             @Override
             public int a(ImageHeaderParser parser) throws IOException {
                 try {
                     return parser.getOrientation(buffer, byteArrayPool);
                 } finally {
                     // Parsing moves the buffer's position; rewinding it lets the next parser and
                     // the caller see the data from its start.
                     com.bumptech.glide.util.ByteBufferUtil.rewind(buffer);
                 }
             }
         });
     }

    /**
     * Asks the parsers in list order and returns the first result other than -1. For parsers
     * answering -1, 6 and 3 it returns 6 and never calls the third. An empty list, or every parser
     * answering -1, gives -1, and an IOException from any parser ends the loop and propagates.
     */
    private static int d(List<ImageHeaderParser> parsers,
                         OrientationReader parser) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);
            int orientation = parser.a(imageHeaderParser);
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    /**
     * Same per-parser descriptor handling as a, but asks getType, which is called without the
     * pool.
     */
    public static ImageHeaderParser.ImageType e(final List<ImageHeaderParser> parsers,
                                    final ParcelFileDescriptorRewinder byteBufferRewinder, final ArrayPool byteArrayPool) throws IOException {
        return h(parsers,
                new TypeReader() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                        RecyclableBufferedInputStream is = null;
                        try {
                            is = new RecyclableBufferedInputStream(
                                    new FileInputStream(
                                            byteBufferRewinder.rewindAndGet().getFileDescriptor()),
                                    byteArrayPool);
                            return parser.getType(is);
                        } finally {
                            if (is != null) {
                                is.release();
                            }
                            byteBufferRewinder.rewindAndGet();
                        }
                    }
                });
    }

     public static ImageHeaderParser.ImageType f(final List<ImageHeaderParser> parsers, final InputStream is,
     final ArrayPool byteArrayPool) throws IOException {
         // A null stream yields UNKNOWN, the same value h returns when no parser recognises the
         // data.
         if (is == null) {
             return ImageHeaderParser.ImageType.UNKNOWN;
         }

         final InputStream toRestore;
         // As in b, wrapping makes mark and reset available so every parser reads from the same
         // starting point.
         if (!is.markSupported()) {
             toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
         } else {
             toRestore = is;
         }

         toRestore.mark(5 * 1024 * 1024 /* 5mb */);

         return h(parsers, new TypeReader() {

             @Override
             public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {

                 try {
                     return parser.getType(toRestore);
                 } finally {
                     toRestore.reset();
                 }
             }
         });
     }

     /**
      * Takes no ArrayPool because getType on a buffer is called without one; the buffer is rewound
      * after each parser.
      */
     public static ImageHeaderParser.ImageType g(final List<ImageHeaderParser> parsers,
     final ByteBuffer buffer) throws IOException {
         if (buffer == null) {
             return ImageHeaderParser.ImageType.UNKNOWN;
         }

         return h(parsers, new TypeReader() {

             @Override
             public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                 try {
                     return parser.getType(buffer);
                 } finally {
                     com.bumptech.glide.util.ByteBufferUtil.rewind(buffer);
                 }
             }
         });
     }

    /**
     * Type counterpart of d: the first result that is not UNKNOWN wins, in list order, and an
     * empty list yields UNKNOWN.
     */
    private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers,
                                      TypeReader parser) throws IOException {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);
            ImageHeaderParser.ImageType type = parser.a(imageHeaderParser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Lets d and h share one loop over the parsers while each source supplies its own
     * read-and-restore step.
     */
    private interface OrientationReader {
         int a(ImageHeaderParser parser) throws IOException;
    }

    private interface TypeReader {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }
}
