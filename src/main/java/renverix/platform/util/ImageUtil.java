package renverix.platform.util;

import java.awt.Image;
import java.awt.Toolkit;

public class ImageUtil {

  public static Image getImageFromFile(String filename) {
    Image image = Toolkit.getDefaultToolkit().getImage(filename);
    int imageWidth = image.getWidth(null);
    // getWidth is -1 while the width is unknown, and such images return null.
    if (imageWidth < 0) {
      image = null;
    }
    return image;
  }
}
