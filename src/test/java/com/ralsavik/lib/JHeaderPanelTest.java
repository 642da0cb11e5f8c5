/*
 * Unit tests for JHeaderPanel cover the title label, how setMessage, clearMessage,
 * setDefaultMessage and popMessage interact over time, the message icon, and the context icon with
 * its fading reflection. Timed tests sleep past the pop timeout given to the constructor and then
 * read the message back, which comes wrapped in an HTML paragraph prefix. Painting tests render
 * the panel into a 240 by 80 image and sample the pixel column through the icon's centre.
 */
package com.ralsavik.lib;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class JHeaderPanelTest {
    private static final String ICON = "com/ralsavik/lib/img/HeaderPanel32Color.png";
    private static final int ICON_RGB = 0x3465a4;
    private static final int WHITE = 0xffffff;
    /** Centre column of the 32 px context icon, 5 px from the right edge */
    private static final int ICON_X = 240 - 5 - 16;

    /** Lay out and paint the panel at its preferred size. */
    private static BufferedImage paint(JHeaderPanel panel) {
        // The panel is not in a window, so its size and child layout are set by hand; without
        // doLayout its children keep zero bounds and paint nothing.
        panel.setSize(240, 80);
        panel.doLayout();
        // A new RGB image starts black, so any white sample below comes from the panel's own
        // painting.
        BufferedImage picture = new BufferedImage(240, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        panel.paint(g);
        g.dispose();
        return picture;
    }

    private static int rgb(BufferedImage picture, int y) {
        // Masks off the alpha byte that getRGB returns, so samples compare with the 24-bit
        // constants.
        return picture.getRGB(ICON_X, y) & 0xffffff;
    }

    @Test
    public void title() {
        JHeaderPanel panel = new JHeaderPanel();
        // Child 0 is the title label and child 1 the message label.
        JLabel title = (JLabel) panel.getComponent(0);
        assertTrue(title.getFont().isBold());
        assertEquals(new JLabel().getFont().getSize() + 4, title.getFont().getSize());
        panel.setTitle("Settings");
        assertEquals("Settings", title.getText());
        Font font = new Font(Font.SERIF, Font.ITALIC, 20);
        panel.setTitleFont(font);
        assertEquals(font, title.getFont());
        panel.setTitleVisible(false);
        assertFalse(title.isVisible());
    }

    @Test
    public void clearMessageShowsTheDefaultMessage() {
        JHeaderPanel panel = new JHeaderPanel();
        panel.setMessage("Saved");
        panel.clearMessage();
        // With no default message set, clearing leaves an empty string rather than the HTML
        // prefix.
        assertEquals("", panel.getMessage());
        panel.setDefaultMessage("Ready");
        assertEquals("<html><p>Ready", panel.getMessage());
        panel.setMessage("Saved");
        panel.clearMessage();
        assertEquals("<html><p>Ready", panel.getMessage());
    }

    @Test
    public void permanentMessageEndsAPop() throws InterruptedException {
        // Pops last 100 ms here; the 400 ms sleep outlasts that, so Saved can only remain if
        // setMessage ended the pop and its revert.
        JHeaderPanel panel = new JHeaderPanel(100);
        panel.setDefaultMessage("Ready");
        panel.popMessage("Busy");
        panel.setMessage("Saved");
        Thread.sleep(400);
        assertEquals("<html><p>Saved", panel.getMessage());
    }

    @Test
    public void popRevertsAfterTheTimeoutAndEachPopRenewsIt() throws InterruptedException {
        // Timeline: a pop at 0 ms would revert at 500; the second pop at 300 moves that to 800, so
        // the check at 600 still sees it and the one at 1200 sees the default.
        JHeaderPanel panel = new JHeaderPanel(500);
        panel.setDefaultMessage("Ready");
        panel.popMessage("Busy");
        Thread.sleep(300);
        panel.popMessage("Still busy");
        Thread.sleep(300);
        assertEquals("<html><p>Still busy", panel.getMessage());
        Thread.sleep(600);
        assertEquals("<html><p>Ready", panel.getMessage());
    }

    @Test
    public void messageIcon() {
        JHeaderPanel panel = new JHeaderPanel();
        JLabel message = (JLabel) panel.getComponent(1);
        ImageIcon icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB));
        panel.setMessageIcon(icon);
        assertSame(icon, message.getIcon());
        panel.clearMessageIcon();
        assertNull(message.getIcon());
    }

    @Test
    public void contextIconByNameInTheUpperRightAndCleared() {
        JHeaderPanel panel = new JHeaderPanel();
        panel.setDefaultMessage("A message wider than the panel keeps the icon in its place");
        panel.setContextIconByName(ICON);
        assertEquals(ICON_RGB, rgb(paint(panel), 20));
        panel.clearContextIcon();
        assertEquals(WHITE, rgb(paint(panel), 20));
        // an image packed in a jar on the classpath: JUnit's 22x17 logo, dark at its top
        panel.setContextIconByName("junit/runner/smalllogo.gif");
        assertEquals(0x040404, rgb(paint(panel), 7));
        // An unknown resource name leaves no icon rather than failing, so the sample is white
        // again.
        panel.setContextIconByName("no/such/icon.png");
        assertEquals(WHITE, rgb(paint(panel), 7));
    }

    @Test
    public void reflectionFadesBelowTheIconAndCanBeTurnedOff() {
        JHeaderPanel panel = new JHeaderPanel();
        panel.setContextIconByName(ICON);
        BufferedImage picture = paint(panel);
        int red = rgb(picture, 40) >> 16;
        // Row 40 lies in the reflection: its red is lighter than the icon's own colour yet darker
        // than at row 66, which is still not white, so the reflection fades with distance below
        // the icon.
        assertTrue(red > ICON_RGB >> 16 && red < rgb(picture, 66) >> 16 && rgb(picture, 66) != WHITE);
        panel.setReflectionPainted(false);
        assertEquals(WHITE, rgb(paint(panel), 40));
    }
}
