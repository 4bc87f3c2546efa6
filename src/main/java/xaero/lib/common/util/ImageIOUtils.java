/*
 * Decodes the first image of a stream with the first ImageIO reader that claims it, and gives null
 * when no reader does.
 */
package xaero.lib.common.util;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Iterator;
import java.util.zip.ZipError;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class ImageIOUtils {

    // unlike ImageIO.read, leaves the stream open for the caller to close
    public static BufferedImage getImageThroughZipError(ImageInputStream stream, String name) throws IOException {
        Iterator<ImageReader> readers = ImageIO.getImageReaders(stream);
        if (!readers.hasNext()) {
            return null;
        }
        ImageReader reader = readers.next();
        try {
            // Seeking forward only and ignoring metadata are enough to read image 0.
            reader.setInput(stream, true, true);
            return reader.read(0);
        } catch (ZipError e) {
            throw new IOException("Zip error when reading " + name, e);
        } finally {
            reader.dispose();
        }
    }

}
