/**
 * Third wizard page: throughput panel above the extra files panel.
 */
public class RSWizardPageThree extends RSWizardPage
{
    public RSWizardPageThree(RSWizardClass objWizard, String strPageName)
    {
        super(objWizard, strPageName);

        // Both panels are built on the same wizard document.
        addPanels(new RSThroughputPanel(getWizard().getDoc()), new RSExtraFilePanel(getWizard().getDoc()));
    }
}
