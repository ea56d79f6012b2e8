/**
 * Second wizard page: algorithm options panel above the presets panel.
 */
public class RSWizardPageTwo extends RSWizardPage
{
    public RSWizardPageTwo(RSWizardClass objWizard, String strPageName)
    {
        super(objWizard, strPageName);

        // Both panels are built on the same wizard document.
        addPanels(new RSAlgorithmOptionsPanel(getWizard().getDoc()), new RSPresetsPanel(getWizard().getDoc()));
    }
}
