package renverix.engine;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Paints the image at the given URL at its own size. The image is loaded before the constructor
 * returns, so the preferred size is the image's size when the window is packed.
 */
public class ImagePainter extends JComponent {
    private static final long serialVersionUID = 1L;
    private Image image;

    public ImagePainter(URL url){
        image = new ImageIcon(url).getImage();
        setPreferredSize(new Dimension(image.getWidth(null), image.getHeight(null)));
    }

    @Override
    protected void paintComponent(Graphics g){
        super.paintComponent(g);
        g.drawImage(image, 0, 0, this);
    }
}
