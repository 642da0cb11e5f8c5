/*
 * Builds a small window on the Swing event thread: a header panel with a title, a default message
 * and a context icon sits above a text field, and pressing Enter in the field pops the field's
 * text as a temporary message in the header.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.ralsavik.lib.JHeaderPanel;

/**
 * Example: a JHeaderPanel above a text field. Enter pops the typed text as a
 * transient message. Run after the build:
 * java -cp target/classes example/HeaderPanelExample.java
 */
public class HeaderPanelExample {

    public static void main(String[] args) {
        // All Swing components are created and shown on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                final JHeaderPanel header = new JHeaderPanel();
                header.setTitle("Header Panel");
                header.setDefaultMessage("Type a message below and press Enter.");
                header.setContextIconByName("com/ralsavik/lib/img/HeaderPanel32Color.png");

                final JTextField field = new JTextField();
                field.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        // Enter in the field fires this action; the popped text gives way to the
                        // default message once the panel's pop timeout runs out.
                        header.popMessage(field.getText());
                    }
                });

                JFrame frame = new JFrame("JHeaderPanel Example");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.add(header, BorderLayout.NORTH);
                frame.add(field, BorderLayout.SOUTH);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
}
