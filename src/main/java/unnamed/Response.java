/*
 * Wraps an input stream: read drains the whole stream into a UTF-8 string, and close closes the
 * stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

// A response body over a stream.
public final class Response implements AutoCloseable {
    public final InputStream stream;

    public Response(InputStream stream) {
        this.stream = stream;
    }

    public String read() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies 8192 bytes at a time until read returns -1, so the stream is used up after one
        // call.
        for (int n; (n = stream.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        // Decodes all the bytes together at the end, so a multi-byte character that is split
        // across two buffers still decodes whole.
        return out.toString("UTF-8");
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
