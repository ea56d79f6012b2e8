import JWizard.Panels.WPanel;
import JWizard.WizardPages.JWizardPage;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

/**
 * Implements the basis of the wizard pages.
 * 
 * <p><b>Interaction partners</b></p>
 *  <dl>
 *  <dt>doc model<dd>reports of doc changes
 *  </dl>
 */
public class RSWizardPage extends JWizardPage implements WizardView {

    private RSWizardClass m_objWizard;
    
    /**
     * Each page registers itself as a document view. The wizard's document must therefore exist
     * before any page is constructed. Subclasses override docStateChanged.
     */
    public RSWizardPage(RSWizardClass objWizard, String strPageID) {
        super(strPageID);
        m_objWizard = objWizard;
        
        // make this page a view of the document data
        objWizard.getDoc().registerView(this);
    }
    
    public RSWizardClass getWizard() {
        return m_objWizard;
    }
    
    /**
     * Lays the page out as two panels, the top one stacked above the bottom one.
     */
    protected void addPanels(WPanel objTopPanel, WPanel objBottomPanel) {
        GridBagLayout         objLayout;
        GridBagConstraints   objConsts;

        objLayout = new GridBagLayout();
        objConsts = new GridBagConstraints();
        setLayout(objLayout);

        // Weights of 1.0 with BOTH fill let each panel grow with the page.
        objConsts.weightx = 1.0;
        objConsts.weighty = 1.0;
        objConsts.fill = GridBagConstraints.BOTH;
        objConsts.gridheight = GridBagConstraints.REMAINDER;
        // REMAINDER width ends the row after each panel, so the panels stack top to bottom.
        objConsts.gridwidth = GridBagConstraints.REMAINDER;

        // GridBagLayout.setConstraints copies the constraints, so this object can be changed and
        // reused for the bottom panel without affecting the top one.
        objConsts.gridheight = 1;
        objLayout.setConstraints(objTopPanel, objConsts);
        add(objTopPanel);

        // The bottom panel takes every row left below the top panel.
        objConsts.gridheight = GridBagConstraints.REMAINDER;
        objLayout.setConstraints(objBottomPanel, objConsts);
        add(objBottomPanel);
    }

    /**
     * WizardView interface implementation
     */
    public void docStateChanged() {
        // default: do nothing
    }

}
