import JWizard.WizardPages.JWizardPage;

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
     * WizardView interface implementation
     */
    public void docStateChanged() {
        // default: do nothing
    }

}
