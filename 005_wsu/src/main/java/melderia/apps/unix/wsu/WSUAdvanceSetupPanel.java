/*
 * Builds a Swing panel where the user picks an authentication mode and a matching encryption for a
 * wireless network, next to read-only mode and channel fields and a label showing the network
 * name. The authentication combo's selected index decides which localized encryption list fills
 * the second combo, and getEncryptionValue folds the two indices into one code. Button clicks and
 * combo changes are forwarded to the WSUAdvanceSetupPage passed to the constructor. saveSettings
 * copies the current choice into the shared AdvanceSetupData instance.
 */
package melderia.apps.unix.wsu;

import java.awt.Dimension;
import java.util.ResourceBundle;

/**
 * {@summary WSUAdvanceSetupPanel is class for advance setup panel }
 *
 * This panel provide user interface with user about selecting authentication and encryptions settings.
 * WSUAdvanceSetupPanel assists user to set security in user's network.
 *
 */

public class WSUAdvanceSetupPanel extends javax.swing.JPanel {

	//Action commands
	public static final String CERTIFICATE_COMMAND = "certificateCommand";
	/**
	 * Set as action commands on the three buttons in the constructor, so one listener shared by
	 * all of them can tell them apart by getActionCommand.
	 */
	public static final String AUTHENTICATION_COMMAND = "authenticationCommand";
	public static final String ENCRYPTION_COMMAND = "encryptionCommand";

	/*
	 * The following constants represent the mapping between the authentication, encryption and mode display values 
	 * and the values that will be used by the login component.
	 */
	// Do not change the order of these constants.
	// They represent the indices into the join combo box.
	public static final int INFRASTRUCTURE_INDEX = 0;
	/**
	 * The constructor, updateSettings and saveSettings only ever use the infrastructure index.
	 */
	public static final int ADHOC_INDEX = 1;

	// Do not change the order of these constants.
	// They represent the indices into the open combo box.
	public static final int OPEN_NONE_ENCRYPTION_INDEX = 0;
	/**
	 * Matches the openMode array in updateEncryptionValues: None at 0, WEP at 1.
	 */
	public static final int OPEN_WEP_ENCRYPTION_INDEX = 1;

	// Do not change the order of these constants.
	// They represent the indices into the shared combo box.
	public static final int SHARED_WEP_ENCRYPTION_INDEX = 0;

	// Do not change the order of these constants.
	// They represent the indices into the wpa personal combo box.
	public static final int WPA_TKIP_ENCRYPTION_INDEX = 0;

	// Do not change the order of these constants.
	// They represent the indices into the wpa enterprise combo box.
	public static final int WPA2_TKIP_ENCRYPTION_INDEX = 0;
	/**
	 * Matches the wpaEnterprise array in updateEncryptionValues: TKIP at 0, AES at 1.
	 */
	public static final int WPA2_AES_ENCRYPTION_INDEX = 1;


	// Do not change the order of these constants.
	// They represent the indices into the radius combo box.
	public static final int RADIUS_NONE_ENCRYPTION_INDEX = 0;
	/**
	 * These five indices follow the radius array in updateEncryptionValues: None, WEP static, WEP
	 * dynamic, WPA TKIP, WPA AES.
	 */
	public static final int RADIUS_WEP_STATIC_ENCRYPTION_INDEX = 1;
	public static final int RADIUS_WEP_DYNAMIC_ENCRYPTION_INDEX = 2;
	public static final int RADIUS_WPA_TKIP_ENCRYPTION_INDEX = 3;
	public static final int RADIUS_WPA_AES_ENCRYPTION_INDEX = 4;

	// The indicator for joining or creating a network
	public boolean isInfrastructure;
	
	// Network name 
	private String ssid ="";

	//properties file access
	WsuNls props = new WsuNls();

	/**
	 * 
	 * WSUAdvanceSetupPanel constructor for creating the WSUAdvanceSetupPanel class
	 * 
	 */
	public WSUAdvanceSetupPanel(WSUAdvanceSetupPage wsuAdvanceSetupPage) {
		// Order matters: initSettings and updateSettings use widgets that initComponents creates.
		// updateSettings then swaps the hard-coded English combo models for localized ones.
		initComponents();
		initSettings();
		updateSettings();

		// Buttons get their commands only after the widgets exist. The commands are what the
		// shared page listener sees in each event.
		createCertificateButton.setActionCommand(CERTIFICATE_COMMAND);
		configurationAuthenticationButton.setActionCommand(AUTHENTICATION_COMMAND);
		configureEncryptionButton.setActionCommand( ENCRYPTION_COMMAND);

		// The page is registered only after updateSettings has set the initial selections. Those
		// setup changes therefore never reach the page while the panel is being built.
		createCertificateButton.addActionListener(wsuAdvanceSetupPage);
		configurationAuthenticationButton.addActionListener(wsuAdvanceSetupPage);
		configureEncryptionButton.addActionListener(wsuAdvanceSetupPage);
		// The authentication combo already has the internal listener from initComponents. Each
		// change therefore both rebuilds the encryption list and notifies the page.
		authenticationComboBox.addActionListener(wsuAdvanceSetupPage);
		encryptionComboBox.addActionListener(wsuAdvanceSetupPage);
		// Initial button state; the page can change it later through setAuthenticationButton and
		// setEncryptionButton.
		configurationAuthenticationButton.setEnabled(false);
		configureEncryptionButton.setEnabled(true);

	}

	/**
	 * Set the initial value for mode and channel 
	 */
	public void initSettings(){
		// The mode and channel shown are fixed localized texts and cannot be edited. This matches
		// saveSettings, which always stores infrastructure mode and channel 0.
		String wirelessMode = props.getNls("wsu.WSUAdvanceSetupPanel.infrastructure");
		wirelessModeBox.setText(wirelessMode);
		wirelessModeBox.setEditable(false);
		String channel = props.getNls("wsu.WSUAdvanceSetupPanel.channel.auto");
		channelBox.setText(channel);
		channelBox.setEditable(false);
	}

	/**
	 * get the value of authentication Value
	 */

	public int getAuthenticationValue() {
		// The position in the authentication list: 0 open, 1 shared, 2 WPA personal, 3 WPA2
		// enterprise, 4 RADIUS. It is -1 when nothing is selected.
		return authenticationComboBox.getSelectedIndex();
	}

	/**
	 * get the value of encryption Value
	 */

	public int getEncryptionValue() {
		// Authentication is compared by raw number, while encryption is compared through constants
		// that share values (several are 0). So the authentication value alone decides which
		// constant group applies.
		int encryptionValue =encryptionComboBox.getSelectedIndex();
		int authenticationValue = getAuthenticationValue();
		// Stays -1 for any pair not listed below, including when either combo has no selection.
		int ret=-1;

		// The full mapping is (0,0)→0, (0,1)→1, (1,0)→1, (2,0)→2, (3,0)→2, (3,1)→3 and
		// (4,0..4)→0,4,5,6,7. For example, RADIUS with WPA TKIP is (4,3) and gives 6.
		if((authenticationValue==0)&&(encryptionValue==OPEN_NONE_ENCRYPTION_INDEX)){
			ret =0;
		} else
			if ((authenticationValue==0)&&(encryptionValue==OPEN_WEP_ENCRYPTION_INDEX)){
				ret=1;
			} else
				if ((authenticationValue==1)&&(encryptionValue==SHARED_WEP_ENCRYPTION_INDEX)){
					ret=1;
				} else
					if ((authenticationValue==2)&&(encryptionValue==WPA_TKIP_ENCRYPTION_INDEX)){
						ret=2;
					}else
						if ((authenticationValue==3)&&(encryptionValue==WPA2_TKIP_ENCRYPTION_INDEX)){
							ret=2;
						}else 
							if ((authenticationValue==3)&&(encryptionValue==WPA2_AES_ENCRYPTION_INDEX)){
								ret=3;
							}
							else
								if ((authenticationValue==4)&&(encryptionValue==RADIUS_NONE_ENCRYPTION_INDEX)){
									ret=0;
								}else
									if ((authenticationValue==4)&&(encryptionValue==RADIUS_WEP_STATIC_ENCRYPTION_INDEX)){
										ret=4;
									}
									else
										if ((authenticationValue==4)&&(encryptionValue==RADIUS_WEP_DYNAMIC_ENCRYPTION_INDEX)){
											ret=5;
										}
										else
											if ((authenticationValue==4)&&(encryptionValue==RADIUS_WPA_TKIP_ENCRYPTION_INDEX)){
												ret=6;
											}
											else
												if ((authenticationValue==4)&&(encryptionValue==RADIUS_WPA_AES_ENCRYPTION_INDEX)){
													ret=7;
												}
		return ret;
	}

	/**
	 * Lets the page enable or disable the authentication configuration button.
	 */
	public void setAuthenticationButton(boolean b){
		configurationAuthenticationButton.setEnabled(b);
	}

	/**
	 * Lets the page enable or disable the encryption configuration button.
	 */
	public void setEncryptionButton(boolean b){
		configureEncryptionButton.setEnabled(b);
	}

	/**
	 * Builds every widget with absolute bounds, since both panels use a null layout. Labels and
	 * buttons take their text from the WSU resource bundle, and the combo models set here are
	 * placeholders.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		advanceSetupLabel = new javax.swing.JLabel();
		optionsPanel = new javax.swing.JPanel();
		networkNameLabel = new javax.swing.JLabel();
		channelLabel = new javax.swing.JLabel();
		authenticationLabel = new javax.swing.JLabel();
		encryptionLabel = new javax.swing.JLabel();
		authenticationComboBox = new javax.swing.JComboBox<>();
		encryptionComboBox = new javax.swing.JComboBox<>();
		createCertificateButton = new javax.swing.JButton();
		configurationAuthenticationButton = new javax.swing.JButton();
		ssidlabel = new javax.swing.JLabel();
		configureEncryptionButton = new javax.swing.JButton();
		wirelessModeLabel = new javax.swing.JLabel();
		channelBox = new javax.swing.JTextField();
		wirelessModeBox = new javax.swing.JTextField();
		instructionLabel = new javax.swing.JLabel();

		setMinimumSize(new java.awt.Dimension(665, 425));
		// With no layout manager, the setBounds calls below alone decide where each widget
		// appears. The minimum size set above is only a hint to the parent container.
		setLayout(null);

		advanceSetupLabel.setFont(advanceSetupLabel.getFont().deriveFont(advanceSetupLabel.getFont().getStyle() | java.awt.Font.BOLD, advanceSetupLabel.getFont().getSize()+2));
		// getString throws MissingResourceException if a key is absent from the bundle, so each
		// key used below must exist there.
		ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/unix/wsu/props/WSU");
		advanceSetupLabel.setText(bundle.getString("wsu.AdvanceSetupPanel.title"));
		advanceSetupLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		advanceSetupLabel.setMaximumSize(new Dimension(1000, 24));
		advanceSetupLabel.setPreferredSize(new java.awt.Dimension(146, 30));
		advanceSetupLabel.setRequestFocusEnabled(false);
		advanceSetupLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
		add(advanceSetupLabel);
		advanceSetupLabel.setBounds(10, 10, 597, 26);
		optionsPanel.setPreferredSize(new java.awt.Dimension(650, 250));
		optionsPanel.setLayout(null);

		networkNameLabel.setFont(networkNameLabel.getFont().deriveFont(networkNameLabel.getFont().getStyle() & ~java.awt.Font.BOLD));
		networkNameLabel.setText(bundle.getString("wsu.WSUAdavanceSetupPanel.networkname"));
		networkNameLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		optionsPanel.add(networkNameLabel);
		networkNameLabel.setBounds(20, 50, 170, 18);

		channelLabel.setFont(channelLabel.getFont().deriveFont(channelLabel.getFont().getStyle() & ~java.awt.Font.BOLD));
		channelLabel.setText(bundle.getString("wsu.WSUAdvanceSetupPanel.channel"));
		channelLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		optionsPanel.add(channelLabel);
		channelLabel.setBounds(20, 90, 170, 18);

		authenticationLabel.setFont(authenticationLabel.getFont().deriveFont(authenticationLabel.getFont().getStyle() & ~java.awt.Font.BOLD));
		authenticationLabel.setText(bundle.getString("wsu.WSUAdvanceSetupPanel.authentication"));
		authenticationLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		optionsPanel.add(authenticationLabel);
		authenticationLabel.setBounds(20, 130, 170, 18);

		encryptionLabel.setFont(encryptionLabel.getFont().deriveFont(encryptionLabel.getFont().getStyle() & ~java.awt.Font.BOLD));
		encryptionLabel.setText(bundle.getString("wsu.WSUAdvanceSetupPanel.encryption"));
		encryptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		optionsPanel.add(encryptionLabel);
		encryptionLabel.setBounds(20, 170, 170, 18);

		authenticationComboBox.setFont(authenticationComboBox.getFont().deriveFont(authenticationComboBox.getFont().getStyle() & ~java.awt.Font.BOLD, authenticationComboBox.getFont().getSize()-2));
		// Placeholder English list; updateAuthenticationComboBox replaces it with localized
		// entries during construction.
		authenticationComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Open Mode", "Shared Mode", "WPA Personal", "WPA2-Enterprise", "802.1x-RADIUS" }));
		authenticationComboBox.setMinimumSize(new java.awt.Dimension(118, 24));
		authenticationComboBox.setPreferredSize(new java.awt.Dimension(118, 30));
		// Internal hook that rebuilds the encryption list whenever the authentication selection
		// changes.
		authenticationComboBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				authenticationComboBoxActionPerformed(evt);
			}
		});

		optionsPanel.add(authenticationComboBox);
		authenticationComboBox.setBounds(200, 130, 150, 30);

		encryptionComboBox.setFont(encryptionComboBox.getFont().deriveFont(encryptionComboBox.getFont().getStyle() & ~java.awt.Font.BOLD, encryptionComboBox.getFont().getSize()-2));
		// Placeholder list; updateEncryptionValues replaces the model and selection to suit the
		// chosen authentication.
		encryptionComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "None", "WEP", "TKIP", "AES", "WEP(Static Keys)", "WEP(Dynamic Keys)" }));
		// Index 2 refers to this placeholder list only and is overwritten before construction
		// ends.
		encryptionComboBox.setSelectedIndex(2);
		encryptionComboBox.setPreferredSize(new java.awt.Dimension(130, 34));
		optionsPanel.add(encryptionComboBox);
		encryptionComboBox.setBounds(200, 170, 150, 34);

		createCertificateButton.setFont(createCertificateButton.getFont().deriveFont(createCertificateButton.getFont().getStyle() & ~java.awt.Font.BOLD));
		createCertificateButton.setText(bundle.getString("wsu.WSUAdvanceSetupPanel.createcertificaterequestbutton"));
		createCertificateButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				createCertificateButtonActionPerformed(evt);
			}
		});

		optionsPanel.add(createCertificateButton);
		createCertificateButton.setBounds(360, 90, 260, 30);

		configurationAuthenticationButton.setFont(configurationAuthenticationButton.getFont().deriveFont(configurationAuthenticationButton.getFont().getStyle() & ~java.awt.Font.BOLD));
		configurationAuthenticationButton.setText(bundle.getString("wsu.WSUAdvanceSetupPanel.configurationauthenticationbutton"));
		optionsPanel.add(configurationAuthenticationButton);
		configurationAuthenticationButton.setBounds(360, 130, 260, 30);

		ssidlabel.setFont(ssidlabel.getFont().deriveFont(ssidlabel.getFont().getStyle() & ~java.awt.Font.BOLD));
		// Placeholder text shown until setssid is called. saveSettings reads this label, so
		// without setssid it stores this literal text.
		ssidlabel.setText("ssid");
		optionsPanel.add(ssidlabel);
		ssidlabel.setBounds(200, 50, 320, 18);

		configureEncryptionButton.setFont(configureEncryptionButton.getFont().deriveFont(configureEncryptionButton.getFont().getStyle() & ~java.awt.Font.BOLD));
		configureEncryptionButton.setText(bundle.getString("wsu.WSUAdvanceSetupPanel.configureencryptionbutton"));
		optionsPanel.add(configureEncryptionButton);
		configureEncryptionButton.setBounds(360, 170, 260, 30);

		wirelessModeLabel.setFont(wirelessModeLabel.getFont().deriveFont(wirelessModeLabel.getFont().getStyle() & ~java.awt.Font.BOLD));
		wirelessModeLabel.setText(bundle.getString("wsu.WSUAdvanceSetupPanel.wirelessmode"));
		wirelessModeLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		optionsPanel.add(wirelessModeLabel);
		wirelessModeLabel.setBounds(20, 10, 160, 18);

		channelBox.setEditable(false);
		channelBox.setFont(channelBox.getFont().deriveFont(channelBox.getFont().getSize()-2.0f));
		channelBox.setMinimumSize(new java.awt.Dimension(31, 24));
		channelBox.setPreferredSize(new java.awt.Dimension(31, 30));
		optionsPanel.add(channelBox);
		channelBox.setBounds(200, 90, 150, 28);

		wirelessModeBox.setEditable(false);
		wirelessModeBox.setFont(wirelessModeBox.getFont().deriveFont(wirelessModeBox.getFont().getSize()-2.0f));
		wirelessModeBox.setPreferredSize(new java.awt.Dimension(31, 30));
		optionsPanel.add(wirelessModeBox);
		wirelessModeBox.setBounds(200, 10, 150, 28);

		add(optionsPanel);
		// y=78 places the options block below the title (y 10) and the instruction label (y 30,
		// height 40).
		optionsPanel.setBounds(0, 78, 635, 260);

		instructionLabel.setFont(instructionLabel.getFont().deriveFont(instructionLabel.getFont().getStyle() & ~java.awt.Font.BOLD));
		instructionLabel.setText(bundle.getString("wsu.WSUAdvanceSetupPanel.subtitle"));
		instructionLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
		add(instructionLabel);
		instructionLabel.setBounds(10, 30, 594, 40);
	}//GEN-END:initComponents

	/**
	 * Action performed when createCertificateButton was pressed
	 */

	private void createCertificateButtonActionPerformed(	java.awt.event.ActionEvent evt) {
	}

	/**
	 * update the authentication combo box with the available authentication modes
	 */

	private void updateAuthenticationComboBox() {

		// The five localized labels must stay in this order. getEncryptionValue and
		// updateEncryptionValues identify modes by position 0 to 4.
		String[] infrastructure= new String[] { props.getNls("wsu.WSUAdvanceSetupPanel.authentication.open"),
				props.getNls("wsu.WSUAdvanceSetupPanel.authentication.shared"), 
				props.getNls("wsu.WSUAdvanceSetupPanel.authentication.wpa"), 
				props.getNls("wsu.WSUAdvanceSetupPanel.authentication.wpa2"), 
				props.getNls("wsu.WSUAdvanceSetupPanel.authentication.radius") };

		// A new DefaultComboBoxModel built from a non-empty array selects its first item. So every
		// call resets authentication to open mode.
		authenticationComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(infrastructure));
		// Called directly so the encryption list always matches the new authentication model after
		// the swap.
		updateEncryptionValues();

	}

	/**
	 * update the encryption combo box based on the selected authentication mode
	 */
	private void updateEncryptionValues() {
		// Builds all five candidate lists on every call, each in the order its index constants
		// expect. Only the list for the current authentication is used.
		String[] openMode= new String[] { props.getNls("wsu.WSUAdvanceSetupPanel.encryption.none"),
				props.getNls("wsu.WSUAdvanceSetupPanel.encryption.wep") };
		String[] sharedMode= new String[] { props.getNls("wsu.WSUAdvanceSetupPanel.encryption.wep")};
		String[] wpaPersonal= new String[] { props.getNls("wsu.WSUAdvanceSetupPanel.encryption.tkip")};
		String[] wpaEnterprise=new String[] { props.getNls("wsu.WSUAdvanceSetupPanel.encryption.tkip"),
				props.getNls("wsu.WSUAdvanceSetupPanel.encryption.aes")};
		String[] radius=new String[] { props.getNls("wsu.WSUAdvanceSetupPanel.encryption.none"),
				props.getNls("wsu.WSUAdvanceSetupPanel.encryption.wepStatic"),
				props.getNls("wsu.WSUAdvanceSetupPanel.encryption.wepDynamic"),
				props.getNls("wsu.WSUAdvanceSetupPanel.encryption.wpaTKIP"),
				props.getNls("wsu.WSUAdvanceSetupPanel.encryption.wpaAES")};

		// Each branch installs a fresh model and then picks that mode's default entry. When the
		// index is -1, no branch runs and the encryption combo keeps its old model.
		if(authenticationComboBox.getSelectedIndex()==0){
			encryptionComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(openMode));
			// Open mode starts on WEP, not None.
			encryptionComboBox.setSelectedIndex(OPEN_WEP_ENCRYPTION_INDEX);
		}else 
			if(authenticationComboBox.getSelectedIndex()==1){
				// Shared mode offers only WEP.
				encryptionComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(sharedMode));
				encryptionComboBox.setSelectedIndex(SHARED_WEP_ENCRYPTION_INDEX);
			} else 
				if(authenticationComboBox.getSelectedIndex()==2){
					// WPA personal offers only TKIP.
					encryptionComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(wpaPersonal));
					encryptionComboBox.setSelectedIndex(WPA_TKIP_ENCRYPTION_INDEX);
				} else
					if(authenticationComboBox.getSelectedIndex()==3){
						// WPA2 enterprise starts on TKIP, index 0 of its two-entry list.
						encryptionComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(wpaEnterprise));
						encryptionComboBox.setSelectedIndex(WPA2_TKIP_ENCRYPTION_INDEX);
					} else 
						if(authenticationComboBox.getSelectedIndex()==4){
							encryptionComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(radius));
							// RADIUS starts on the WPA TKIP entry, not on None.
							encryptionComboBox.setSelectedIndex(RADIUS_WPA_TKIP_ENCRYPTION_INDEX);
						}

	}

	/**
	 * Action performed when authenticationcombobox changed selection
	 */
	private void authenticationComboBoxActionPerformed(	java.awt.event.ActionEvent evt) {
		// Runs on every authentication selection event. It replaces the encryption model and
		// resets its selection, discarding the user's earlier encryption choice.
		updateEncryptionValues();
	}

	/**
	 * Switch the panel to infrastructure mode settings
	 */
	private void updateSettings() {

		// Public flag that outside code can read. Nothing in this panel reads it back.
		isInfrastructure= true;
		updateToInfrastructureSettings();
	}

	/**
	 * Update the settings to reflect joining an infrastructure network
	 */
	private void updateToInfrastructureSettings() {
		// Reloads the authentication list, which resets it to open mode and rebuilds the
		// encryption list to match.
		updateAuthenticationComboBox();
	}

	/**
	 * Update the settings to reflect creating an adhoc network
	 */
	private void updateToAdHocSettings() {
		// Does the same as the infrastructure path, so both modes get the same authentication
		// list.
		updateAuthenticationComboBox();
	}
	/**
	 * Save the settings to the AdvanceSetupData instance
	 */
	public void saveSettings() {
		// Writes into the shared AdvanceSetupData obtained from getInstance, so values set by
		// earlier calls are overwritten.
		AdvanceSetupData data = AdvanceSetupData.getInstance();
		data.setMode(WSUAdvanceSetupPanel.INFRASTRUCTURE_INDEX);
		// The SSID comes from the label text, not the ssid field. Both hold the same value only
		// after setssid.
		data.setSSID(ssidlabel.getText());
		// Always 0, in line with the read-only channel text set in initSettings.
		data.setChannel(0);
		data.setAuthenticationMode(getAuthenticationValue());
		// Can store -1 when getEncryptionValue finds no matching pair.
		data.setEncryption(getEncryptionValue());

	}
	/**
	 * Set the SSID
	 * @param ssid SSID's network
	 */
	public void setssid(String ssid) {
		// Keeps the field and the visible label in step. saveSettings reads the label.
		this.ssid =ssid;
		ssidlabel.setText(this.ssid);
	}
	
//GEN-BEGIN:variables
	// Variables declaration - do not modify
	private javax.swing.JLabel advanceSetupLabel;
	/**
	 * Raw JComboBox type. The page also listens to this combo, so a change here reaches the page
	 * as well as the internal handler.
	 */
	private javax.swing.JComboBox authenticationComboBox;
	private javax.swing.JLabel authenticationLabel;
	private javax.swing.JTextField channelBox;
	private javax.swing.JLabel channelLabel;
	private javax.swing.JButton configurationAuthenticationButton;
	private javax.swing.JButton configureEncryptionButton;
	private javax.swing.JButton createCertificateButton;
	/**
	 * Raw JComboBox whose model updateEncryptionValues replaces on every authentication change.
	 */
	private javax.swing.JComboBox encryptionComboBox;
	private javax.swing.JLabel encryptionLabel;
	private javax.swing.JLabel instructionLabel;
	private javax.swing.JLabel networkNameLabel;
	private javax.swing.JPanel optionsPanel;
	/**
	 * Shows the network name. Its text is the SSID that saveSettings stores.
	 */
	private javax.swing.JLabel ssidlabel;
	private javax.swing.JTextField wirelessModeBox;
	private javax.swing.JLabel wirelessModeLabel;
	// End of variables declaration//GEN-END:variables

}
