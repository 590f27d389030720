package melderia.apps.printerutility;

import java.util.UUID;

import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * Wizard page that shows the Ethernet cable instructions panel. It sits between
 * SelectConnectionType (Back) and PrinterSelectionNetwork (Next). It builds its panel on first
 * activation. In simulation mode it disables both navigation buttons every time it is shown.
 */
public class ConnectEthernetCable extends WizardPageAdapter {

    private ConnectEthernetCablePanel mainPanel;
    private boolean bActivated = false;
    public static String IDENTIFIER = "melderia.apps.ui.printerutility.ConnectEthernetCable:" + UUID.randomUUID().toString();

    public ConnectEthernetCable() {
        super(IDENTIFIER);
    }

    public void onNext() {
    }

    public void onBack() {
    }

    /**
     * The panel is created only once, so repeat visits reuse it. The simulation check runs again
     * on every activation so the buttons stay disabled.
     */
    public void onWizardPageActivate() {
        if (!bActivated) {
            bActivated = true;
            mainPanel = new ConnectEthernetCablePanel(this);
            mainPanel.myinitcomponents();
            this.add(mainPanel);
            if (GlobalState.getInstance().isSimulation()) {
                getWizardService().setBackButtonEnable(false);
                getWizardService().setNextButtonEnable(false);
            }
        }
        if (GlobalState.getInstance().isSimulation()) {
            getWizardService().setBackButtonEnable(false);
            getWizardService().setNextButtonEnable(false);
        }
    }

    @Override
    public Object getWizardPageIdentifier() {
        return IDENTIFIER;
    }

    /**
     * Next always goes to the network printer list; the cable step has no input to validate.
     */
    public Object getNextWizardPage() {
        return PrinterSelectionNetwork.IDENTIFIER;
    }

    public Object getBackWizardPage() {
        return SelectConnectionType.IDENTIFIER;
    }

    public boolean isNextButtonEnabled() {
        return true;
    }

    public boolean isBackButtonEnabled() {
        return true;
    }

    public boolean isHelpButtonVisible() {
        return false;
    }

    public boolean isHelpButtonEnabled() {
        return true;
    }

    public Object getHelp() {
        return "help topic";
    }

    /**
     * Initial focus goes to Back rather than to Next.
     */
    public int getButtonFocus() {
        return BACK_BUTTON;
    }
}
