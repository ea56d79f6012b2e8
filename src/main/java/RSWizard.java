import JWizard.Main.JWizardClass;

/**
 * This class handles the initialisation of the starting parameters. 
 * For an elaborated description of JWizard see the help in the 
 * JWizard.Main.JWizardClass class file.  
 * 
 */

public class RSWizard extends RSWizardClass {

    //**************************************************************************
    //* FILE-WIDE STATIC VARIABLES
    //**************************************************************************

    /**
     * Displayed in the window title bar
     */
    private static final String WIZARD_NAME_STRING = "Reed-Solomon Compiler";
    
    //**************************************************************************
    //* CLASS MEMBERSHIP
    //**************************************************************************
    
    private RSWizardPageOne m_objWizardPageOne = new RSWizardPageOne(this, "Page1");
    /**
     * Field initializers run after the RSWizardClass constructor returns. The document therefore
     * already exists when each page registers with it.
     */
    private RSWizardPageTwo m_objWizardPageTwo = new RSWizardPageTwo(this, "Page2");
    private RSWizardPageThree m_objWizardPageThree = new RSWizardPageThree(this, "Page3");
    private RSWizardPageFour m_objWizardPageFour = new RSWizardPageFour(this, "Page4");
    private RSWizardSymbol m_objSymbol;

    //**************************************************************************
    //* CLASS BODY
    //**************************************************************************

    /**
     * Constructor containing the code required to set up the wizard.
     */
    public RSWizard() {
        super(WIZARD_NAME_STRING);
        
        RSWizardDoc doc = getDoc();
        // Gives the document a reference back to this wizard.
        doc.setJWiz(this);

        // Wizard with symbol:
        m_objSymbol = new RSWizardSymbol(doc);
        setWizardSymbol(m_objSymbol);

        addPages();
    } // END RSWizard()
    
     
    /* (non-Javadoc)
     * @see RSWizardClass#initializeWizard(java.lang.String[])
     */
    protected boolean initializeWizard(String[] argv)
    {
        // The file name and path reach the document only when the base initialization succeeds.
        boolean retval=super.initializeWizard(argv);
        
        if (retval) {
            getDoc().setFilename(getConfigFileName());
            getDoc().setFilepath(getConfigFilePath());
            // The summary lists the files under the variation's name, so it is added last, once
            // the name is known.
            addWizardPage(new RSSummaryPage(getDoc(), "Page5", getConfigFilePath(),
                    getConfigFileName(), getConfigFileExt()));
        }

        return retval;
    }
    
    /**
     * Main function used for stand-alone simulation.
     * @param args command line arguments
     */
    
    public static void main(String args[]) {
        // Any exception during start-up is printed, and then the process exits with status 1.
        RSWizard wiz = new RSWizard();
        
        try {
            wiz.startWizard(args);
            wiz.pack();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
            System.exit(1);
        }
    } // END main()

    /**
     * Main function used in the IP toolbench environment.
     * @param args command line arguments
     */
    public static JWizardClass iptb_main(String args[]) {
        RSWizard wiz = new RSWizard();
        
        try {
            wiz.startWizard(args);
            wiz.pack();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
            System.exit(1);
        }
        
        // This is reached only when start-up succeeded; a failure exits the process before it gets
        // here.
        return wiz;
    } // END iptb_main()
    
    /**
     * Creates the succesive tab pages.
     * The tabs are added in the order in which they become visible to
     * the user.
     */
    protected void addPages() {

        addWizardPage(m_objWizardPageOne);
        addWizardPage(m_objWizardPageTwo);
        addWizardPage(m_objWizardPageThree);
        addWizardPage(m_objWizardPageFour);
        
    } // END addPages()

    
    /**
     * Returns the configuration file extension, which the document uses for generated file names.
     */
    public String getFileExt(){
        return getConfigFileExt();
    }
    
} // END class RSWizard
