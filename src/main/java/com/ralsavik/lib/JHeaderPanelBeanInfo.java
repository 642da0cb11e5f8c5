/*
 * Supplies builder tools with JHeaderPanel's descriptor and palette icons, loading all four icon
 * images when an instance is created.
 */
package com.ralsavik.lib;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

public class JHeaderPanelBeanInfo extends SimpleBeanInfo {

    /**
     * SimpleBeanInfo.loadImage resolves these paths relative to this class's package and gives
     * null when a file is missing.
     */
    private final Image iconColor16 = loadImage("img/HeaderPanel16Color.png");
    private final Image iconColor32 = loadImage("img/HeaderPanel32Color.png");
    private final Image iconMono16 = loadImage("img/HeaderPanel16Mono.png");
    private final Image iconMono32 = loadImage("img/HeaderPanel32Mono.png");
    private JHeaderPanelBeanDescriptor descriptor = new JHeaderPanelBeanDescriptor();

    @Override
    public BeanDescriptor getBeanDescriptor() {
        return descriptor;
    }

    @Override
    public Image getIcon(int iconKind) {
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                return iconColor16;
            case BeanInfo.ICON_COLOR_32x32:
                return iconColor32;
            case BeanInfo.ICON_MONO_16x16:
                return iconMono16;
            case BeanInfo.ICON_MONO_32x32:
                return iconMono32;
            // Other icon kinds return null, meaning no icon.
            default:
                break;
        }
        return null;
    }
}
