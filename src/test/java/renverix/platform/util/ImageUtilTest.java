/*
 * Writes a 150 by 40 PNG to a temporary folder and checks that getImageFromFile returns it. It
 * also checks that a path with no file gives null.
 */
package renverix.platform.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readableImageIsReturnedOnTheFirstCall() throws Exception {
		File png = folder.newFile("image.png");
		ImageIO.write(new BufferedImage(150, 40, BufferedImage.TYPE_INT_RGB), "png", png);
		// The width is read at once, so the image must be fully loaded on return, since AWT gives
		// -1 for an image still loading.
		assertEquals(150, ImageUtil.getImageFromFile(png.getPath()).getWidth(null));
		assertNull(ImageUtil.getImageFromFile(new File(folder.getRoot(), "missing.png").getPath()));
	}
}
