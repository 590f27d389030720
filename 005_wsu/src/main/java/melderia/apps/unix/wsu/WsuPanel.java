package melderia.apps.unix.wsu;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The content of a wireless setup page: a bold title, then its lines and controls from top to
 * bottom.
 */
public class WsuPanel extends JPanel {

    public WsuPanel(String title) {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setPreferredSize(new Dimension(665, 425));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JLabel label = new JLabel("<html>" + title + "</html>");
        label.setFont(label.getFont().deriveFont(Font.BOLD, label.getFont().getSize() + 3));
        addLine(label);
    }

    /** Adds a line of wrapped text and returns its label, for pages that change it later. */
    public JLabel addText(String text) {
        JLabel label = new JLabel("<html>" + text + "</html>");
        label.setFont(label.getFont().deriveFont(Font.PLAIN));
        addLine(label);
        return label;
    }

    public <T extends Component> T addLine(T component) {
        if (component instanceof JComponent) {
            ((JComponent) component).setAlignmentX(LEFT_ALIGNMENT);
        }
        add(Box.createVerticalStrut(10));
        add(component);
        return component;
    }
}
