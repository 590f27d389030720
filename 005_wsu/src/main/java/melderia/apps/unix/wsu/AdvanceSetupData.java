package melderia.apps.unix.wsu;

/**
 * The advanced wireless settings that WSUAdvanceSetupPanel saves, for the pages that show and send
 * them. There is one instance.
 */
public class AdvanceSetupData {

    private static AdvanceSetupData mInstance = new AdvanceSetupData();

    private int mMode;
    private String mSSID = "";
    private int mChannel;
    private int mAuthenticationMode;
    private int mEncryption;

    private AdvanceSetupData() {
    }

    public static AdvanceSetupData getInstance() {
        return mInstance;
    }

    /** WSUAdvanceSetupPanel.INFRASTRUCTURE_INDEX or ADHOC_INDEX. */
    public void setMode(int mode) {
        mMode = mode;
    }

    public int getMode() {
        return mMode;
    }

    public void setSSID(String ssid) {
        mSSID = ssid;
    }

    public String getSSID() {
        return mSSID;
    }

    /** 0 for automatic. */
    public void setChannel(int channel) {
        mChannel = channel;
    }

    public int getChannel() {
        return mChannel;
    }

    /** The index of the panel's authentication choice. */
    public void setAuthenticationMode(int authenticationMode) {
        mAuthenticationMode = authenticationMode;
    }

    public int getAuthenticationMode() {
        return mAuthenticationMode;
    }

    /** The code that WSUAdvanceSetupPanel.getEncryptionValue gives. */
    public void setEncryption(int encryption) {
        mEncryption = encryption;
    }

    public int getEncryption() {
        return mEncryption;
    }

    /**
     * The security of the network these settings join: none, wep, wpa, wpa2-enterprise or
     * 802.1x.
     */
    public String getSecurity() {
        switch (mAuthenticationMode) {
            case 0:
                return mEncryption == 0 ? "none" : "wep";
            case 1:
                return "wep";
            case 2:
                return "wpa";
            case 3:
                return "wpa2-enterprise";
            default:
                return "802.1x";
        }
    }
}
