// Stand-in for the toolbench host's wizard page, which can't be had: a plain panel.
package JWizard.WizardPages;

import JWizard.Main.JWizardClass;

import altera.ipbu.flowbase.SharedObjectsInterface;

import javax.swing.JPanel;

/**
 * A page of the wizard, shown as a tab titled by its id and description.
 */
public class JWizardPage extends JPanel
{
    private String m_strPageID;
    private String m_strDescription = "";

    public JWizardPage(String strPageID)
    {
        m_strPageID = strPageID;
    }

    public String getTitle()
    {
        return m_strPageID + m_strDescription;
    }

    public void setPageDescription(String strDescription)
    {
        m_strDescription = strDescription;
    }

    public SharedObjectsInterface getIPTBSharedObjects()
    {
        return JWizardClass.getIPTBSharedObjects();
    }
}
