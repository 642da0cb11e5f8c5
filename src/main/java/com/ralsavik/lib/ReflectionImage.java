package com.ralsavik.lib;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JComponent;

/**
 * Image read from a file, painted with a reflection effect: a vertically
 * mirrored copy beneath it that fades out to transparent.
 * 
 */
public class ReflectionImage extends JComponent {
    /** The image to paint, null for none */
    private BufferedImage image;
    /** The image mirrored and faded out, made once per image */
    private BufferedImage reflection;
    /** Whether the reflection is painted */
    private boolean reflectionPainted = true;

    /**
     * Set the image file to paint.
     * 
     * @param file
     *      URL of the image file to read, null for no image
     */
    public void setImageFile(URL file) {
        // Cleared first so a null URL or a failed read leaves no image; the old reflection then
        // stays but is never painted without an image.
        image = null;
        if (file != null) {
            try {
                // ImageIO.read returns null for a format it cannot decode, which also leaves no
                // image.
                image = ImageIO.read(file);
            } catch (IOException ex) {
                Logger.getLogger(ReflectionImage.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (image != null) {
            int width = image.getWidth();
            int height = image.getHeight();
            // ARGB so the per-pixel alpha of the fade is kept; same size as the image.
            reflection = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g2 = reflection.createGraphics();
            // mirrored: the bottom row of the image on top
            g2.drawImage(image, 0, height, width, 0, 0, 0, width, height, null);
            // fade out from half opaque to transparent
            g2.setComposite(AlphaComposite.DstIn);
            // Under DstIn only the source alpha matters: 128 at the top row falls to 0 at the
            // bottom, so a row at half height keeps about 64/255 of its alpha.
            g2.setPaint(new GradientPaint(0, 0, new Color(0, 0, 0, 128), 0, height, new Color(0, 0, 0, 0)));
            g2.fillRect(0, 0, width, height);
            g2.dispose();
        }
        // The preferred size follows the image, so layout must be redone before the repaint.
        revalidate();
        repaint();
    }

    /**
     * Check if the image is painted with a reflection effect.
     * 
     * @return
     *      true is effect is on
     * 
     * @see #setReflectionPainted(boolean)
     */
    public boolean isReflectionPainted() {
        return reflectionPainted;
    }

    /** 
     * Set the reflection effect of the image.
     * 
     * @param reflectionPainted
     *      true for added reflection
     */
    public void setReflectionPainted(boolean reflectionPainted) {
        this.reflectionPainted = reflectionPainted;
        // Toggling changes the preferred height, so layout is redone as well.
        revalidate();
        repaint();
    }

    @Override
    public Dimension getPreferredSize() {
        if (image == null) {
            return new Dimension(0, 0);
        }
        // The reflection is as tall as the image: a 32x32 image asks for 32x64 with it, 32x32
        // without.
        return new Dimension(image.getWidth(), reflectionPainted ? 2 * image.getHeight() : image.getHeight());
    }

    @Override
    public Dimension getMinimumSize() {
        // Minimum equals preferred so layouts that honour it do not clip the reflection.
        return getPreferredSize();
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (image == null) {
            return;
        }
        g.drawImage(image, 0, 0, null);
        if (reflectionPainted) {
            // Drawn directly under the image, starting at the image's height.
            g.drawImage(reflection, 0, image.getHeight(), null);
        }
    }
}
