/*
 * Checks that bean introspection of JHeaderPanel yields the palette data a GUI builder reads: the
 * display name, the preferred flag, and one icon of the matching size for each of the four
 * standard kinds.
 */
package com.ralsavik.lib;

import java.beans.BeanInfo;
import java.beans.Introspector;

import javax.swing.ImageIcon;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class JHeaderPanelBeanInfoTest {

    @Test
    public void paletteReadsNameAndIcons() throws Exception {
        BeanInfo info = Introspector.getBeanInfo(JHeaderPanel.class);
        assertEquals("Header Panel", info.getBeanDescriptor().getDisplayName());
        assertTrue(info.getBeanDescriptor().isPreferred());
        int[] kinds = {BeanInfo.ICON_COLOR_16x16, BeanInfo.ICON_MONO_16x16, BeanInfo.ICON_COLOR_32x32, BeanInfo.ICON_MONO_32x32};
        for (int kind : kinds) {
            // ImageIcon loads the image fully, so the width and height read below are real sizes
            // rather than -1.
            ImageIcon icon = new ImageIcon(info.getIcon(kind));
            int size = kind == BeanInfo.ICON_COLOR_16x16 || kind == BeanInfo.ICON_MONO_16x16 ? 16 : 32;
            assertEquals(size, icon.getIconWidth());
            assertEquals(size, icon.getIconHeight());
        }
        // Zero is none of the four icon kinds, so no icon is expected.
        assertNull(info.getIcon(0));
    }
}
