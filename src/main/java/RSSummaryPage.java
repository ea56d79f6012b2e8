import JWizard.Utilities.CnxGlobal;
import JWizard.WizardPages.DefSummaryPage;

/**
 * Implements the summary page for the reed-solomon wizard.
 * This page is responsible generating the variations summary.
 */

public class RSSummaryPage extends DefSummaryPage implements WizardView {

    // CLASS MEMBERSHIP ------------------------- CLASS MEMBERSHIP -------------
    
    // references
    private RSWizardDoc m_objDoc;
    
    /**
     * The name and extension are combined into every table row. The path appears only in the label
     * text built by setupPage.
     */
    private String m_strFilename;
    private String m_strExtension;
    private String m_strPath;
    
    // CLASS BODY ------------------ CLASS BODY ------------------ CLASS BODY -
    
    public RSSummaryPage(RSWizardDoc objDoc, String strPageID, String strPath,
            String strFilename, String strExtension)
    {
        super(strPageID);
        
        // variable initialization
        m_objDoc = objDoc;
        
        m_strFilename = strFilename;
        m_strExtension = strExtension;
        m_strPath = strPath;
        
        // set up page contents
        setupPage();
        
        // register page as view
        m_objDoc.registerView(this);
        
    }
    
    /**
     * Sets up generic variation summary page according to currently chosen
     * rs wizard document.
     * (1) page description text is initialized
     * (2) page table columns are added.
     */
    private void setupPage() {
        final String SUMMARY_PAGE_DESC = " -- summary";
        // The path is built into this text once, at construction. Only the table is rebuilt on
        // later document changes.
        final String SUMMARY_PAGE_TOP_LABEL_TEXT = "Click Finish to create " +
                "the following files in directory \"" + m_strPath + "\":";
        
        setPageDescription(SUMMARY_PAGE_DESC);
        setSummaryPageDesc(SUMMARY_PAGE_TOP_LABEL_TEXT);
        
        // populate table
        addTableColumn("File name");
        addTableColumn("Description");
    }
    
    /**
     * Updates the summary page according to the current state of the rs wizard
     * document.
     */
    private void updatePage() {
        
        String variationFileName;
        String includeFileName;
        String compFileName;
        String symbolFileName;
        String TestbenchFileName;
        String TclScriptFileName;

        // remove current list
        removeAllTableData();
        // The table is cleared first, so repeated docStateChanged calls rebuild the table instead
        // of adding duplicate rows.
        variationFileName = m_strFilename + m_strExtension;
        // Each row takes two addEntry calls: the file name, then the description, matching the
        // column order. Splitting a pair shifts every later cell into the wrong column.
        addEntry(variationFileName);
        addEntry("Variation file");
        
        includeFileName = m_strFilename + CnxGlobal.getAHDLIncludeExt();
        addEntry(includeFileName);
        addEntry("AHDL/Verilog component instantiation file");
        
        // vhdl instantiation toplevel
        compFileName = m_strFilename + CnxGlobal.getVHDLIncludeExt();
        addEntry(compFileName);
        addEntry("VHDL component instantiation file");
        
        // symbol file
        symbolFileName = m_strFilename + CnxGlobal.getSymbolFileExt();
        addEntry(symbolFileName);
        addEntry("Variation symbol file");
        
        // memory file only for the decoder
        if(m_objDoc.isEncoder() == false){
            // The memory file names come from the document, not from m_strFilename.
            addEntry(m_objDoc.getInvFilename());
            addEntry("Memory file");
        } 

        // This condition matches the right-hand field in RSExtraFilePanel. Keep the two in step.
        if (m_objDoc.isEncoder() == false && m_objDoc.supportsErasures() == true && m_objDoc.isVariable() == true)
        {
            addEntry(m_objDoc.getAlphaFilename());
            addEntry("Memory File");
        }

        // Add generated testbench files 
        TestbenchFileName = m_strFilename + "_testbench" + m_strExtension;
        addEntry(TestbenchFileName);
        addEntry("Testbench file");
        TclScriptFileName = m_strFilename + "_vsim_script.tcl";
        addEntry(TclScriptFileName);
        addEntry("Tcl Script file");
    }

    /**
     * Implements the docStateChanged function for the WizardView interface.
     * The summary table is rebuilt from the current document state.
     */
    
    public void docStateChanged() {
        // The whole table is rebuilt on every document change.
        updatePage();
    }

}
