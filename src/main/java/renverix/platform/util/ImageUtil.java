package renverix.platform.util;

import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;

public class ImageUtil {

  public static Image getImageFromFile(String filename) {
    Image image = Toolkit.getDefaultToolkit().getImage(filename);
    // ImageIcon waits until the image is loaded, so its width is known below.
    new ImageIcon(image);
    int imageWidth = image.getWidth(null);
    // getWidth is -1 for a file that could not be read, and such images return null.
    if (imageWidth < 0) {
      image = null;
    }
    return image;
  }
}
