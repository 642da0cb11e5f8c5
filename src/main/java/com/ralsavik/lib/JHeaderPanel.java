package com.ralsavik.lib;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Header panel with a title, message text and context icon.
 * 
 */
public class JHeaderPanel extends JPanel {
    /** Timer holding the message pop 'duration' */
    private Timer messageTimer;
    /** The default message text */
    private String defaultMessage;
    /** Icon with a reflection effect */
    private ReflectionImage contextLabel;
    /** Label with the message text */
    private JLabel messageLabel;
    /** Separating line */
    private JSeparator separator;
    /** Title label */
    private JLabel titleLabel;

    /**
     * Create and initialize a panel with a 3000 ms timer.
     */
    public JHeaderPanel() {
        this(3000);
    }

    /**
     * Create and initialize a panel with the given auto clear timeout.
     */
    public JHeaderPanel(int popDuration) {
        // Must run first: the timer setup and the font change below rely on the labels it creates.
        initComponents();
        // A Swing Timer fires on the event thread, so clearMessage can touch the label directly.
        // It would repeat, but clearMessage stops it, so each start clears once.
        messageTimer = new Timer(popDuration, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                clearMessage();
            }
        });

        // override title font
        // increase size a little and bold
        Font font = titleLabel.getFont();
        // The size is in points and widened to float. For example, a 12 pt title becomes 16 pt
        // bold.
        Font titleFont = font.deriveFont(Font.BOLD, font.getSize() + 4);
        titleLabel.setFont(titleFont);
    }

    /** Return the default message */
    public String getDefaultMessage() {
        return defaultMessage;
    }

    /** 
     * Set text of the default message that is desplayed when there is no 
     * transient message displayed.
     */
    public void setDefaultMessage(String defaultMessage) {
        this.defaultMessage = defaultMessage;
        // Shows the new default at once, replacing any popped message and cancelling its pending
        // clear.
        setMessage(defaultMessage);
    }

    /**
     * Check if the context icon is painted with a reflection effect.
     * 
     * @return
     *      true is effect is on
     * 
     * @see #setReflectionPainted(boolean)
     */
    public boolean isReflectionPainted() {
        return contextLabel.isReflectionPainted();
    }

    /** 
     * Set the reflection effect of the context icon.
     * 
     * @param reflectionPainted
     *      true for added reflection
     */
    public void setReflectionPainted(boolean reflectionPainted) {
        contextLabel.setReflectionPainted(reflectionPainted);
    }

    /**
     * Check whether title label visible or hidden.
     * 
     * @return
     *      true if visible
     * 
     * @see #setTitleVisible(boolean)
     */
    public boolean isTitleVisible() {
        return titleLabel.isVisible();
    }

    /** 
     * Set visibility of title label.
     * 
     * @param titleVisible  
     *      true for visible
     */
    public void setTitleVisible(boolean titleVisible) {
        titleLabel.setVisible(titleVisible);
    }

    /**
     * Set the title label font.
     * 
     * @param font 
     *      font to assign
     */
    public void setTitleFont(Font font) {
        titleLabel.setFont(font);
    }

    /**
     * Change the text of the title.
     * 
     * @param title
     *      new title to set
     */
    public void setTitle(String title) {
        titleLabel.setText(title);
    }

    /**
     * Update the message label with a new, permanent message..
     * 
     * @param text new message text
     */
    public void setMessage(String text) {
        // Stops any pending pop so a permanent message is not wiped out when the timer fires.
        if (messageTimer.isRunning()) {
            messageTimer.stop();
        }
        // The html prefix makes the label wrap long text. The text is not escaped, so markup in it
        // is rendered, and null shows as "null".
        messageLabel.setText("<html><p>" + text);
    }

    public String getMessage() {
        // Returns the label text including the html prefix, not the string passed to setMessage.
        return messageLabel.getText();
    }

    /**
     * Clear message (and stop the timer).
     */
    public void clearMessage() {
        if (messageTimer.isRunning()) {
            messageTimer.stop();
        }
        // With no default the label goes blank; otherwise it uses the same html prefix as
        // setMessage.
        if (defaultMessage == null) {
            messageLabel.setText("");
        } else {
            messageLabel.setText("<html><p>" + defaultMessage);
        }
    }

    /**
     * Show a transient message, before automatically revert back to the
     * original message the Timer pops. --  Once set, each call to this method
     * "renews" the message time.
     * 
     * @param text
     *      transient message to set
     * @see #setMessage(java.lang.String)
     */
    public void popMessage(String text) {
        setMessage(text);
        if (messageTimer.isRunning()) {
            messageTimer.stop();

        }
        // Starting from stopped counts the full popDuration again, which is how repeated pops
        // renew the timeout.
        messageTimer.start();
    }

    /**
     * Set the context icon via classpath name. E.g: "img/whatever.png"
     *
     * @param icon
     *      resource name of the icon file
     * @see java.lang.ClassLoader#getSystemResource(java.lang.String) 
     */
    public void setContextIconByName(String icon) {
        //context icon
        URL file = ClassLoader.getSystemResource(icon);
        // A missing resource is only logged; null is still passed on, which removes the icon as
        // clearContextIcon does.
        if (file == null) {
            Logger.getLogger(JHeaderPanel.class.getName()).log(Level.SEVERE, "Icon not found: {0}", icon);
        }
        contextLabel.setImageFile(file);
    }

    /**
     * Change the message icon.
     * 
     * @param icon 
     *      image icon to set
     */
    public void setMessageIcon(ImageIcon icon) {
        messageLabel.setIcon(icon);
    }

    /**
     * Remove the icon from the message area.
     */
    public void clearMessageIcon() {
        messageLabel.setIcon(null);
    }

    /**
     * Removes the context icon (in the upper right corner).
     */
    public void clearContextIcon() {
        contextLabel.setImageFile(null);
    }

    /** 
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        titleLabel = new JLabel() {
            @Override
            public void paint(Graphics g) {
                // Swing paints with a Graphics2D, so the cast holds for normal painting.
                Graphics2D g2 = (Graphics2D)g;
                // Antialiasing is turned on for the title only; the message label keeps the
                // default rendering.
                g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                super.paint(g2);
            }
        };
        messageLabel = new JLabel();
        contextLabel = new ReflectionImage();
        separator = new JSeparator();

        setBackground(new Color(255, 255, 255));
        setMinimumSize(new Dimension(220, 80));
        setPreferredSize(new Dimension(240, 80));

        setLayout(new GridBagLayout());

        titleLabel.setBackground(new Color(255, 255, 255));
        titleLabel.setVerticalAlignment(SwingConstants.TOP);
        // Column 0 holds the title (row 0) and the message (row 1). Column 1 holds the context
        // icon across both rows. The separator spans both columns.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Column 0 takes all extra width, so the icon column stays at its natural size.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(6, 6, 0, 5);
        add(titleLabel, gridBagConstraints);

        messageLabel.setVerticalAlignment(SwingConstants.TOP);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        // The message row takes extra height, keeping the title at its natural height at the top.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 6, 5, 5);
        add(messageLabel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        // The icon spans both text rows so it can be as tall as title plus message.
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(6, 0, 5, 5);
        add(contextLabel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // The separator spans both columns so the line runs under the icon too.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(separator, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents
}
