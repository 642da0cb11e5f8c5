/*
 * Describes JHeaderPanel to JavaBeans builder tools, giving it a display name, an HTML tooltip and
 * the preferred flag.
 */
package com.ralsavik.lib;

import java.beans.BeanDescriptor;

public class JHeaderPanelBeanDescriptor extends BeanDescriptor {
    public JHeaderPanelBeanDescriptor() {
        super(JHeaderPanel.class);
        setShortDescription("<html>com.ralsavik.lib.JHeaderPanel<br>A header panel with a title, message text and context icon. </html>" );
        setDisplayName("Header Panel");
        setPreferred(true);
    }
}
