package melderia.apps.ui.framework;

/**
 * Dialog to handle asking the user if they are sure they want to abort a
 * maintenance installation.
 */
public class AbortInstallation extends javax.swing.JDialog implements
		java.awt.event.ActionListener {

	/**
	 * Dialog that blocks on a yes/no question and reports the answer through isAbortInstallation.
	 * The value stays false unless a button sets it.
	 */
	public static final String YES_ACTION_COMMAND = "Yes";
	public static final String NO_ACTION_COMMAND = "No";
	private boolean abortInstallation = false;

	private javax.swing.JButton jButtonNo;
	private javax.swing.JButton jButtonYes;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;

	/**
	 * Show the dialog and wait for the user to answer.
	 * 
	 * @return True if the user chose to abort the installation
	 */
	public boolean isAbortInstallation() {

		// Add our icon
		try {
			// A failed read leaves the default window icon in place. Only IOException is caught
			// here.
			this.setIconImage(javax.imageio.ImageIO.read(getClass()
					.getResource(
							"/melderia/apps/maintenance/ui/resources/images/Maintenance_icon.png")));
		} catch (java.io.IOException ex) {
		}

		// initComponents always sets the dialog modal, so this call blocks until a button or the
		// window close disposes it. Closing the window returns whatever value the flag holds.
		this.setVisible(true);

		return this.abortInstallation;
	}

	/**
	 * Creates new form AbortInstallation
	 */
	public AbortInstallation(javax.swing.JFrame parent, boolean modal) {
		// initComponents calls setModal(true) after this, so the modal argument has no lasting
		// effect.
		super(parent, modal);
		initComponents();

		// Setup the yes and no buttons to use the action handler this class
		// implements
		jButtonYes.addActionListener(this);
		jButtonNo.addActionListener(this);

		// actionPerformed matches on these fixed commands rather than on the button text, which
		// comes from the resource bundle.
		jButtonYes.setActionCommand(YES_ACTION_COMMAND);
		jButtonNo.setActionCommand(NO_ACTION_COMMAND);

	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		jPanel2 = new javax.swing.JPanel();
		jButtonNo = new javax.swing.JButton();
		jButtonYes = new javax.swing.JButton();
		jPanel1 = new javax.swing.JPanel();
		jLabel1 = new javax.swing.JLabel();

		setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);

		java.util.ResourceBundle bundle = java.util.ResourceBundle
				.getBundle("melderia/apps/ui/framework/FrameworkUI");
		setTitle(bundle.getString("Authentication_Dialog"));

		setAlwaysOnTop(true);
		setBackground(java.awt.Color.white);
		setLocationByPlatform(true);
		setMinimumSize(new java.awt.Dimension(480, 200));
		setModal(true);
		setResizable(false);
		jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		jButtonNo.setText(bundle.getString("No"));
		jButtonNo.setPreferredSize(new java.awt.Dimension(105, 25));

		jPanel2.add(jButtonNo);

		jButtonYes.setText(bundle.getString("Yes"));
		jButtonYes.setPreferredSize(new java.awt.Dimension(105, 25));

		jPanel2.add(jButtonYes);

		getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

		jPanel1.setLayout(new java.awt.GridBagLayout());

		jLabel1.setFont(new java.awt.Font("Bitstream Vera Sans", java.awt.Font.PLAIN, 12));
		jLabel1.setText(bundle.getString("Root_Access_Required")); // NOI18N
		jLabel1.setPreferredSize(new java.awt.Dimension(395, 57));

		java.awt.GridBagConstraints gridBagConstraints;
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		jPanel1.add(jLabel1, gridBagConstraints);

		getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
				.getScreenSize();
		// Centres a 472x193 window on the screen. On a 1920x1080 screen the top-left corner lands
		// at (724, 443).
		setBounds((screenSize.width - 472) / 2, (screenSize.height - 193) / 2,
				472, 193);
	}

	/**
	 * This handles the action listeners for the buttons on this form
	 * 
	 * @param e
	 *            The action event object
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		// Check whether they clicked no
		if (e.getActionCommand().equals(NO_ACTION_COMMAND)) {
			abortInstallation = true;
		}
		else {
			abortInstallation = false;
		}
		
		// Close the dialog
		this.dispose();
	}

	/**
	 * Shows the dialog on its own
	 */
	public static void main(String args[]) {
		// The frame only serves as the dialog's owner and is never shown.
		AbortInstallation admin = new AbortInstallation(
				new javax.swing.JFrame(), true);
		admin.isAbortInstallation();
	}
}
