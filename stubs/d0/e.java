// Stand-in for the renamed okio.Buffer.outputStream(): an OutputStream that writes into the buffer.
package d0;

import java.io.IOException;
import java.io.OutputStream;

public final class e extends OutputStream {
    private final OutputStream out;

    public e(f_2 buffer) {
        this.out = buffer.buffer.outputStream();
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] data, int offset, int count) throws IOException {
        out.write(data, offset, count);
    }
}
