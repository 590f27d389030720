/*
 * Builds the queue settings form: a bold heading, two texts its PrinterQueueSettings parent
 * supplies, and name, description and IP fields whose documents are filtered and capped at 30, 60
 * and 15 characters. After the parent fills the public text fields, configureComponents shows them
 * and proposes a name. On later activations proposeQueueName alone proposes one. A proposal takes
 * the model saved in the wizard service, runs it through the parent's myvalidate, and is used only
 * when the name field is empty. The panel listens to the name and IP documents, and while
 * GlobalState is in IP mode it lets the parent decide whether Next is enabled after each edit.
 */
package melderia.apps.printerutility;

import java.awt.Dimension;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import melderia.apps.printerutility.util.JTextFieldLimitFilters;

/**
 * The queue settings form of PrinterQueueSettings: the queue name, proposed from the selected
 * model, its description and, in IP mode, the printer's IP address.
 */
public class PrinterQueueSettingsPanel extends JPanel implements DocumentListener
{
    /**
     * Texts shown above the fields; the page sets them before configureComponents().
     */
    public String m_we_will_now = "";
    /**
     * Like m_we_will_now, it is wrapped in html by configureComponents, so the label wraps long
     * text within its 250-pixel width instead of cutting it off.
     */
    public String m_print_queue_name = "";

    /**
     * Supplies the wizard service, myvalidate for name proposals and the Next-button rule;
     * proposeQueueName and changedUpdate dereference it.
     */
    private PrinterQueueSettings m_parent;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JTextField jTextFieldQueueName;
    private JTextField jTextFieldDescription;
    private JTextField jTextFieldIP;

    public PrinterQueueSettingsPanel(PrinterQueueSettings parent)
    {
        m_parent = parent;
        initComponents();
    }

    private void initComponents()
    {
        // The bundle gives only the heading and the description and IP labels; jLabel2 and jLabel3
        // take their text from the public fields in configureComponents.
        ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle");
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jTextFieldQueueName = new JTextField();
        jTextFieldDescription = new JTextField();
        jTextFieldIP = new JTextField();

        setPreferredSize(new Dimension(665, 425));
        // With no layout manager, each component appears only where its setBounds call below puts
        // it, inside the 665 by 425 preferred size.
        setLayout(null);

        // Keeps the label's current style, adds bold and makes it three points larger than the
        // default size.
        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getStyle() | Font.BOLD, jLabel1.getFont().getSize() + 3));
        jLabel1.setText(bundle.getString("Printer_queue_settings"));
        add(jLabel1);
        jLabel1.setBounds(10, 10, 610, 40);

        // Clearing the bold bit removes bold from whatever style the look and feel gives labels
        // and leaves the other style bits as they are.
        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getStyle() & ~Font.BOLD));
        add(jLabel2);
        jLabel2.setBounds(10, 60, 620, 60);

        jLabel3.setFont(jLabel3.getFont().deriveFont(jLabel3.getFont().getStyle() & ~Font.BOLD));
        add(jLabel3);
        jLabel3.setBounds(20, 130, 250, 25);
        // The filters keep a name to letters, digits, '_' and '-', starting with a letter.
        jTextFieldQueueName.setDocument(new JTextFieldLimitFilters(30, JTextFieldLimitFilters.QUEUENAME));
        // Other code can find the field by this name; the tests type into it as "queuename".
        jTextFieldQueueName.setName("queuename");
        add(jTextFieldQueueName);
        jTextFieldQueueName.setBounds(280, 130, 330, 25);

        jLabel4.setFont(jLabel4.getFont().deriveFont(jLabel4.getFont().getStyle() & ~Font.BOLD));
        jLabel4.setText(bundle.getString("Printer_queue_description"));
        add(jLabel4);
        jLabel4.setBounds(20, 170, 250, 25);
        jTextFieldDescription.setDocument(new JTextFieldLimitFilters(60, JTextFieldLimitFilters.QUEUE_DESC));
        jTextFieldDescription.setName("queuedesc");
        add(jTextFieldDescription);
        jTextFieldDescription.setBounds(280, 170, 330, 25);

        jLabel5.setFont(jLabel5.getFont().deriveFont(jLabel5.getFont().getStyle() & ~Font.BOLD));
        jLabel5.setText(bundle.getString("IP_address_of_the_printer"));
        add(jLabel5);
        jLabel5.setBounds(20, 210, 250, 25);
        // Fifteen characters fit the longest dotted address, four three-digit parts and three
        // dots.
        jTextFieldIP.setDocument(new JTextFieldLimitFilters(15, JTextFieldLimitFilters.IP_NAME));
        jTextFieldIP.setName("ipaddress");
        add(jTextFieldIP);
        jTextFieldIP.setBounds(280, 210, 200, 25);

        // In IP mode the page's Next button follows what is typed.
        jTextFieldQueueName.getDocument().addDocumentListener(this);
        jTextFieldIP.getDocument().addDocumentListener(this);
    }

    /**
     * Shows the page's texts and proposes a queue name; for the first activation.
     */
    public void configureComponents()
    {
        // The html wrapping lets the text break into lines inside the label's 620 by 60 bounds.
        jLabel2.setText("<html>" + m_we_will_now + "</html>");
        jLabel3.setText("<html>" + m_print_queue_name + "</html>");
        // This runs after the texts are set, so the first activation already shows a proposed
        // name.
        proposeQueueName();
    }

    /**
     * Proposes a queue name for the selected model when the name field is empty; for the later
     * activations.
     */
    public void proposeQueueName()
    {
        // If nothing is stored under this key, the result is null and no name is proposed.
        String model = (String) m_parent.getWizardService().get("selectedfriendlymodelname");
        // A name already in the field is never overwritten. For example, the model "My Printer
        // #2!" gives "My_Printer_2", and a model with no usable characters gives null, which
        // leaves the field empty.
        if (getQueueName().isEmpty() && model != null) {
            String name = m_parent.myvalidate(model);
            if (name != null) {
                // Setting the text triggers this panel's document listener, so in IP mode the Next
                // state is checked again.
                jTextFieldQueueName.setText(name);
            }
        }
    }

    /**
     * Insertions and removals go through the same check as attribute changes.
     */
    public void insertUpdate(DocumentEvent e)
    {
        changedUpdate(e);
    }

    public void removeUpdate(DocumentEvent e)
    {
        changedUpdate(e);
    }

    public void changedUpdate(DocumentEvent e)
    {
        // Outside IP mode edits change nothing. The null check skips edits made while the parent
        // has no wizard service.
        if (GlobalState.getInstance().m_useIP && m_parent.getWizardService() != null) {
            // The parent computes the enabled state from the whole page, not from this event's
            // field.
            m_parent.getWizardService().setNextButtonEnable(m_parent.isNextButtonEnabled());
        }
    }

    public String getQueueName()
    {
        return jTextFieldQueueName.getText();
    }

    public String getQueueDescription()
    {
        return jTextFieldDescription.getText();
    }

    public void clearQueueName()
    {
        jTextFieldQueueName.setText("");
    }

    public void clearDescription()
    {
        jTextFieldDescription.setText("");
    }

    public void showIPfields(boolean show)
    {
        // Hiding the field does not clear it, so getIPaddress still returns whatever was typed.
        jLabel5.setVisible(show);
        jTextFieldIP.setVisible(show);
    }

    public String getIPaddress()
    {
        return jTextFieldIP.getText();
    }

    /**
     * True for four dot-separated numbers from 0 to 255, e.g. "192.168.0.10".
     */
    public boolean isvalidIPaddress()
    {
        // The -1 limit keeps trailing empty parts. "1.2.3.4." gives five parts and fails here,
        // while a plain split would drop the empty part and accept it.
        String[] parts = getIPaddress().split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            if (part.isEmpty() || part.length() > 3 || Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    public void clearipaddr()
    {
        jTextFieldIP.setText("");
    }
}
