import JWizard.CnxSymItems.CnxSymGroup;
import JWizard.Main.JWizardClass;
import JWizard.Utilities.WizardPtfFileReader;

import altera.ipbu.flowbase.SharedObjectsInterface;
import altera.ipbu.flowbase.plugin.PluginSynchronizer;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

/**
 * This class handles the initialisation of the starting parameters. 
 * For an elaborated description of JWizard see the help in the 
 * JWizard.Main.JWizardClass class file.  
 * 
 */

public class RSWizardClass extends JWizardClass {

    
    //------------------------------------------------
    // member variables
    
    /**
     * The document model. Same as doc in class hierarchy.
     */
    private RSWizardDoc m_objDoc;

    //**************************************************************************
    //* CLASS BODY
    //**************************************************************************

    /**
     * Constructor containing the code required to set up the wizard.
     */
    public RSWizardClass(String strWizardName) {
        super(strWizardName);
        // The document is created here, before any subclass field initializer runs. getDoc is
        // therefore non-null for pages built as subclass fields.
        m_objDoc = new RSWizardDoc();
    } // END RSWizardClass()

    public RSWizardDoc getDoc() {
        return m_objDoc;
    }
    
    /**
     * @see JWizard.Main.JWizardClass#onInitWizard()
     */
    protected boolean onInitWizard()
    {
        // Initialization succeeds exactly when reading the CNX file succeeds.
        return m_objDoc.readFromCNXFile();
    }
    
    /**
     * @see JWizard.Main.JWizardClass#onFinishButtonPressed()
     */
    protected boolean onFinishButtonPressed() {
        System.out.println("*** onFinishButtonPressed");
        
        // Get the base filename and extension for the generated files
        String wrapper = m_objDoc.getFilename();
        // The generated-file names below must match the rows listed by RSSummaryPage.
        String ext = m_objDoc.getFileExtension();
        
        // Get sharedObject from wizard
        SharedObjectsInterface soi=JWizardClass.getIPTBSharedObjects();
        // Get PluginSynchronizer from sharedObjects
        PluginSynchronizer ps = soi.getPluginManager();
        // Add files to file path to be generated
        ps.addGenerateTimeFile(wrapper + "_testbench" + ext, "Testbench File.");  
        ps.addGenerateTimeFile(wrapper + "_vsim_script.tcl","TCL Script.");
        ps.addGenerateTimeFile(wrapper + "_nativelink.tcl","TCL Script for nativelink simulation.");
        ps.addGenerateTimeFile(wrapper + "_encoded_data.txt","Testbench Simulation Data.");
        ps.addGenerateTimeFile(wrapper + "_block_period_stim.txt","Testbench Simulation Data.");
        // Both memory files are registered only when erasures are supported and the variable flag
        // is set.
        if (m_objDoc.supportsErasures()==true && m_objDoc.isVariable() == true)
        {
            ps.addGenerateTimeFile(m_objDoc.getInvFilename(),"ROM File.");               
            ps.addGenerateTimeFile(m_objDoc.getAlphaFilename(),"ROM File.");
        }
    
        return true;
    }

    /**
     * @see JWizard.Main.JWizardClass#onEndWizard()
     */
    protected boolean onEndWizard() {
        
        System.out.println("*** onEndWizard");
        
        // modify CNX file

        if (!m_objDoc.writeToCNXFile(getConfigFilePath() + getConfigFileName()
                + ".cnx"))
        {
            return false;
        }
        
        // writeSymbol appends to the same .cnx file that was just written, so it must run after
        // writeToCNXFile.
        if (!writeSymbol()) 
        {
            return false;
        }

        // OpenCore Plus notice
        try {
            // The notice dialog appears only when the flag is set and the window is on screen. A
            // PtfException is ignored, so the wizard still ends with true.
            WizardPtfFileReader wizardPtfFileReader = new WizardPtfFileReader(m_initializationFilename, m_openCorePlus);
            if (m_openCorePlus && this.isShowing()) {
                JOptionPane.showMessageDialog(this, wizardPtfFileReader.getOcpSecondMessage(),
                        wizardPtfFileReader.getOcpSecondWindowTitle(), JOptionPane.WARNING_MESSAGE);
            }
        } catch (WizardPtfFileReader.PtfException e) {
            // just ignore it
        }
        
        return true;
        
    }
    


    /**
     * Returns true when there is no symbol to write. Returns false if the file cannot be opened.
     */
    private boolean writeSymbol()
    {
        if (!isWizardWithSymbol()) 
        {
            // no symbol to write
            return true;
        }
        
        // get filepath
        String strPath = getConfigFilePath() + getConfigFileName() + ".cnx";
        PrintWriter out = null;
        
        // Append mode keeps the CNX contents written just before this and adds the symbol line
        // after them. Only a failure to open the file reaches the catch, because PrintWriter
        // records later write errors internally instead of throwing.
        try 
        {
            // open FileOutputStream in append mode for printwriter
            out = new PrintWriter(new BufferedOutputStream(new FileOutputStream(strPath, true)));

            // fetch sym group from the symbol and write it:
            CnxSymGroup group = getSymbol().getSymGroupsList();
            out.println(group.genCnxOutputLine());
        }

        catch (IOException e) 
        {
            e.printStackTrace();
            return false;

        }
        
        finally 
        {
            // out stays null if opening failed. close also flushes the buffered symbol line to the
            // file.
            if (out != null) 
            {
                out.close();
            }
        }
        
        return true;
    } // END writeSymbol()

    
} // END class RSWizardClass
