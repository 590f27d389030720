package melderia.apps.ui.framework;

/**
 * Dialog to get the administrator's password. This dialog handles asking the
 * user to enter in their password.
 */
public class AdminPasswordDialog extends javax.swing.JDialog implements
		java.awt.event.ActionListener {

	public static final String OK_ACTION_COMMAND = "OK";
	public static final String CANCEL_ACTION_COMMAND = "CANCEL";
	private javax.swing.JLabel invalidPassword;
	private javax.swing.JButton jButtonCancel;
	private javax.swing.JButton jButtonOk;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPasswordField jPasswordField1;

	/**
	 * Give the password dialog to the user to enter in their password.
	 * 
	 * @param isInitialLaunch
	 *            This will be true if this dialog is used for the first time
	 *            (i.e. The user has not yet been prompted for a password on a
	 *            retry). If this is the first time, we don't want to show the
	 *            invalidPassword label.
	 * @return The password the user entered
	 */
	public String showIt(boolean isInitialLaunch) {
		// Reset the dialog
		jPasswordField1.setText("");
		// Each call starts from an empty field with OK disabled, so a retry never shows the
		// previous attempt. Typing a character enables OK again.
		jButtonOk.setEnabled(false);

		// The error label is shown only on retries.
		if (isInitialLaunch) {
			invalidPassword.setVisible(false);
		}
		else {
			invalidPassword.setVisible(true);
		}

		// Add our icon
		try {
			// A failed read leaves the default window icon in place. Only IOException is caught
			// here.
			this.setIconImage(javax.imageio.ImageIO.read(getClass()
					.getResource(
							"/melderia/apps/maintenance/ui/resources/images/Maintenance_icon.png")));
		} catch (java.io.IOException ex) {
		}

		// Enter in the password field presses OK, but only after a non-empty entry has enabled it.
		this.getRootPane().setDefaultButton(jButtonOk);

		// Give the OK button the focus
		jButtonOk.requestFocusInWindow();

		// Start it up
		this.setVisible(true);

		// Return the password
		return new String(jPasswordField1.getPassword());
	}

	/**
	 * Creates new form AdminPasswordDialog
	 */
	public AdminPasswordDialog(javax.swing.JFrame parent, boolean modal) {
		// initComponents always sets the dialog modal, so showIt blocks until the dialog is
		// disposed, whatever the modal argument says.
		super(parent, modal);
		initComponents();
		// Hidden here and again on an initial showIt, so the error text appears only when a caller
		// asks for a retry.
		invalidPassword.setVisible(false);
		jPasswordField1.setText("");

		// Setup the ok and cancel buttons to use the action handler this class
		// implements
		jButtonOk.addActionListener(this);
		jButtonCancel.addActionListener(this);

		// actionPerformed compares against these fixed commands, not the translated button text.
		// Any command other than Cancel keeps the typed password.
		jButtonOk.setActionCommand(OK_ACTION_COMMAND);
		jButtonCancel.setActionCommand(CANCEL_ACTION_COMMAND);

	}

	/**
	 * This returns the administrator password provided by the user
	 * 
	 * @return The password the user entered
	 */
	public String getPassword() {
		// Builds a new String from the field on every call. After Cancel or closing the window the
		// field is cleared, so this returns an empty string.
		return new String(jPasswordField1.getPassword());
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		jPanel2 = new javax.swing.JPanel();
		jButtonCancel = new javax.swing.JButton();
		jButtonOk = new javax.swing.JButton();
		jPanel1 = new javax.swing.JPanel();
		invalidPassword = new javax.swing.JLabel();
		jLabel1 = new javax.swing.JLabel();
		jPasswordField1 = new javax.swing.JPasswordField();

		setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
		// Closing the window counts as Cancel, so the typed password is not returned.
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				jPasswordField1.setText("");
			}
		});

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

		jButtonCancel.setText(bundle.getString("Cancel"));
		jButtonCancel.setPreferredSize(new java.awt.Dimension(105, 25));

		jPanel2.add(jButtonCancel);

		jButtonOk.setText(bundle.getString("OK"));
		jButtonOk.setPreferredSize(new java.awt.Dimension(105, 25));

		jPanel2.add(jButtonOk);

		getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

		jPanel1.setLayout(new java.awt.GridBagLayout());

		invalidPassword.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		invalidPassword.setText(bundle
				.getString("Incorrect_password_given_please_retype")); // NOI18N
		invalidPassword.setRequestFocusEnabled(false);
		java.awt.GridBagConstraints gridBagConstraints;
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// The field sits in row 2 and the error label in row 3, directly below it.
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
		jPanel1.add(invalidPassword, gridBagConstraints);

		jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		jLabel1.setText(bundle.getString("Administrator_Password")); // NOI18N
		jLabel1.setPreferredSize(new java.awt.Dimension(395, 57));
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		jPanel1.add(jLabel1, gridBagConstraints);

		// The OK button's enabled state is refreshed on every key release in the field.
		jPasswordField1.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				jPasswordField1KeyReleased(evt);
			}
		});
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		jPanel1.add(jPasswordField1, gridBagConstraints);

		getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
				.getScreenSize();
		// Centres a 472x193 window on the screen. On a 1920x1080 screen the top-left corner lands
		// at (724, 443).
		setBounds((screenSize.width - 472) / 2, (screenSize.height - 193) / 2,
				472, 193);
	}

	/**
	 * Monitors when a key is released in the password box. This is used to
	 * enable the OK button only when the user has entered something into the
	 * box.
	 * 
	 * @param evt
	 *            The key event
	 */
	private void jPasswordField1KeyReleased(java.awt.event.KeyEvent evt) {
		// Enable the ok button if they typed something
		String password = new String(jPasswordField1.getPassword());
		// An empty field keeps OK disabled, so OK can never submit an empty password.
		if (password.isEmpty()) {
			// An empty string is not worth checking
			jButtonOk.setEnabled(false);
		}
		else {
			// Anything typed is OK to check
			jButtonOk.setEnabled(true);
		}
	}

	/**
	 * This handles the action listeners for the buttons on this form
	 * 
	 * @param e
	 *            The action event object
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		// Check whether they clicked cancel
		if (e.getActionCommand().equals(CANCEL_ACTION_COMMAND)) {
			// Just set the password to a new blank string
			jPasswordField1.setText("");
		}
		
		// Close the dialog
		this.dispose();
	}

	/**
	 * Shows the dialog on its own
	 */
	public static void main(String args[]) {
		// The frame only serves as the dialog's owner and is never shown.
		AdminPasswordDialog admin = new AdminPasswordDialog(
				new javax.swing.JFrame(), true);
		admin.showIt(true);
	}
}
