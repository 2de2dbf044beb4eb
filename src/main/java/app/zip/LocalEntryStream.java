package app.zip;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Reads a zip stream one entry at a time. read() returns only the current entry's bytes and
 * reports -1 once entryRemaining reaches zero.
 */
public final class LocalEntryStream extends FilterInputStream {
    public final ZipHeaderReader headerReader = new ZipHeaderReader();
    public long entryRemaining;
    public boolean eof = false;
    public boolean archiveEnd = false;
    public byte[] buffer = new byte[4096];

    public LocalEntryStream(InputStream inputStream) {
        super(inputStream);
    }

    /**
     * Returns the header of next (potentially zero-length) entry, or an empty header once the
     * end of the archive or of the stream has been reached.
     */
    public final LocalFileHeader nextEntry() throws IOException {
        // Draining the unread tail of the previous entry leaves the stream at the next header. The
        // loop ends when read() returns -1, at the entry's end or the stream's end.
        if (entryRemaining > 0) {
            for (; ; ) {
                // discard remaining entry bytes
                int bytesRead = read(buffer, 0, buffer.length);

                if (bytesRead == -1) {
                    break;
                }
            }
        }

        if (eof || archiveEnd) {
            return new LocalFileHeader(null, -1L, -1, false, false, null);
        }

        LocalFileHeader lfh;

        // 30 bytes is the fixed part of a local file header, before the file name and extra field.
        if (fillBuffer(30)) {
            lfh = headerReader.buildHeader();
        } else {
            eof = true;
            return headerReader.buildHeader();
        }

        if (lfh.endOfArchive) {
            archiveEnd = true;
            return lfh;
        }

        // A size of 0xffffffff marks a Zip64 entry whose real size is stored elsewhere.
        if (lfh.size == 0xffffffffL) {
            throw new ConnectionState("Files bigger than 4GiB are not supported.");
        }

        // headerLength comes from the header just parsed. Subtracting the fixed 30 bytes leaves
        // the variable name and extra part.
        int filenameAndExtraLength = headerReader.headerLength - 30;

        // file name and extra field lengths are both 16-bit fields of the local file header
        if (filenameAndExtraLength > 2 * 0xffff) {
            throw new ConnectionState("Invalid local file header length.");
        }

        if (filenameAndExtraLength > buffer.length) {
            // The size doubles until it fits, for example 4096 to 8192 to 16384. The 131070-byte
            // cap keeps the buffer at or below 131072.
            int newSize = buffer.length;
            do {
                newSize += newSize;
            } while (newSize < filenameAndExtraLength);
            buffer = Arrays.copyOf(buffer, newSize);
        }

        if (fillBuffer(filenameAndExtraLength)) {
            lfh = headerReader.buildHeader();
        } else {
            eof = true;
            return headerReader.buildHeader();
        }

        // The entry data follows directly, and read() is capped by this count.
        entryRemaining = lfh.size;
        return lfh;
    }

    /**
     * Reads n (potentially filename and extra) bytes and parses a zip header.
     *
     * @return true in case of success or false if EOF was reached.
     */
    public final boolean fillBuffer(int n) throws IOException {
        // Allows one follow-up read. If two calls still fall short, that counts as EOF, and only
        // the bytes received are parsed.
        int m = readAtMost(buffer, 0, n);

        // sometimes the file header is not provided completely in one read() call
        if (m != n) {
            int m2 = readAtMost(buffer, m, n - m);

            if (m2 != n - m) {
                headerReader.parse(buffer, 0, m);
                return false;
            }
        }

        headerReader.parse(buffer, 0, n);

        return true;
    }

    public final int readAtMost(byte[] dst, int offset, int len) throws IOException {
        // Maps -1 to 0 so that results can be added and compared as counts.
        return Math.max(0, super.read(dst, offset, len));
    }

    @Override
    public final int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (entryRemaining <= 0L || eof) return -1;

        // The limit keeps reads from consuming bytes of the next header. The cast cannot overflow
        // because the result never exceeds len.
        int l = readAtMost(b, off, (int) Math.min(entryRemaining, len));
        entryRemaining -= l;

        // A zero-byte result while bytes remain means the underlying stream ended inside the
        // entry.
        if (l == 0) {
            eof = true;
            l = 0;
        }

        return l;
    }
}
